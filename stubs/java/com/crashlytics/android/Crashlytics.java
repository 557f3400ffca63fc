// Stand-in for the crash-reporting service (Crashlytics/Fabric): does nothing.
package com.crashlytics.android;

public class Crashlytics {
}
