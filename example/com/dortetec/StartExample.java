package com.dortetec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The README's start command: starts the stub server and, under Robolectric (the app's host here),
 * the application, and prints where it talks to.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        StubServer.shared();
        System.out.println("started " + RuntimeEnvironment.getApplication().getClass().getSuperclass().getName()
                + ", server " + MyApplication.getBaseUrl());
    }
}
