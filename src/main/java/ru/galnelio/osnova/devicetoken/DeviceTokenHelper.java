/*
 * Singleton with no behavior; INSTANCE is the only object the private constructor allows.
 */
package ru.galnelio.osnova.devicetoken;

public final class DeviceTokenHelper {
    public static final DeviceTokenHelper INSTANCE = new DeviceTokenHelper();

    private DeviceTokenHelper() {
    }
}
