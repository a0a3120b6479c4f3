// Stand-in for AgentWeb (com.just.library): only the members this app calls.
// Adds Java objects to the page's script.
package com.just.library;

public interface JsInterfaceHolder {

    JsInterfaceHolder addJavaObject(String name, Object object);
}
