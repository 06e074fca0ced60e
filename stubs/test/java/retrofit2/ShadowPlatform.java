package retrofit2;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device in Retrofit's platform check: Retrofit picks its Android platform only
 * on a VM named "Dalvik", so under Robolectric it would run {@code Call.enqueue} callbacks on
 * OkHttp's thread instead of the main thread, as on a device. This Robolectric shadow (listed in
 * robolectric.properties, with retrofit2 among the instrumented packages) makes it pick the
 * Android platform, whose callbacks go through the main looper.
 */
@Implements(value = Platform.class, isInAndroidSdk = false)
public class ShadowPlatform {
    @Implementation
    protected static Platform findPlatform() {
        return new Platform.Android();
    }
}
