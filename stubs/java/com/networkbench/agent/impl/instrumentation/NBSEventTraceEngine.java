// Stand-in for the NetworkBench (Tingyun) agent (not served by any registry): writes each traced
// click, with the time its handler took, to Logcat.
package com.networkbench.agent.impl.instrumentation;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

public class NBSEventTraceEngine {
    private static String click;
    private static long start;

    public static void onClickEventEnter(View view, Object handler) {
        click = handler.getClass().getSimpleName();
        start = SystemClock.uptimeMillis();
    }

    public static void onClickEventExit() {
        Log.d("NBSEventTraceEngine", click + " " + (SystemClock.uptimeMillis() - start) + " ms");
    }
}
