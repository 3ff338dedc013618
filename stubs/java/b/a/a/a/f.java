/*
 * Stand-in for Fabric (io.fabric.sdk.android.Fabric, shrunk to b.a.a.a.f; no registry serves
 * it): f.a(context, kits...) = Fabric.with, which here only logs the kits.
 */
package b.a.a.a;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class f {

    public static void a(Context context, Object... withKits) {
        Log.i("Fabric", "Initializing with kits " + Arrays.toString(withKits));
    }
}
