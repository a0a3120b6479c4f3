// Stand-in for NiceDialog (com.othershe.nicedialog): only the members this app calls.
package com.othershe.nicedialog;

/** Fills in the dialog's views once its layout is inflated. */
public abstract class ViewConvertListener {
    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
