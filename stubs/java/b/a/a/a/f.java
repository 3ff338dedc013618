/*
 * Stand-in for Fabric (io.fabric.sdk.android.Fabric, shrunk to b.a.a.a.f; no registry serves
 * it): f.a(context, kits...) = Fabric.with, which here only records and logs the kits.
 */
package b.a.a.a;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class f {
    public static final List<Object> kits = Collections.synchronizedList(new ArrayList<Object>());

    public static void a(Context context, Object... withKits) {
        kits.addAll(Arrays.asList(withKits));
        Log.i("Fabric", "Initializing with kits " + Arrays.toString(withKits));
    }
}
