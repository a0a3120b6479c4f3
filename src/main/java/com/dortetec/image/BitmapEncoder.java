/*
 * Compresses a Bitmap to PNG bytes in memory; PNG is lossless, so the quality of 100 has no
 * effect. When isRecycle is true, the bitmap is recycled and must not be drawn afterwards.
 */
package com.dortetec.image;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapEncoder {  
    public static byte[] toPngBytes(Bitmap bitmap, boolean isRecycle) {  
        ByteArrayOutputStream baos = new ByteArrayOutputStream();  
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);  
        if(isRecycle)
            bitmap.recycle();  
        byte[] buf = baos.toByteArray();  
        try {  
            baos.close();  
        } catch (Exception e) {  
            e.printStackTrace();  
        }  
        return buf;  
    }  
}
