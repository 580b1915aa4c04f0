/*
 * Stand-in for the outside viewer SDK's service, which no registry serves. ApplicationModule only
 * names it (and its binder) in its injects list, so it has no members.
 */
package com.adobe.dps.sdk;

public class ViewerSdkService {

    public static class SdkBinder {
    }
}
