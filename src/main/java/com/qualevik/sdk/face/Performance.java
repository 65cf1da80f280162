package com.qualevik.sdk.face;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

/** Rough device performance figures: available memory, chipset name and a score from the CPU count and memory. */
public class Performance {
    private final long availableMemory;
    private final String chipset;
    private final int score;

    public Performance(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            am.getMemoryInfo(info);
        }
        availableMemory = info.availMem;
        chipset = Build.VERSION.SDK_INT >= 31 ? Build.SOC_MODEL : Build.HARDWARE;
        int cores = Runtime.getRuntime().availableProcessors();
        // 10 points per core plus 10 per GB of free memory, capped at 100.
        score = (int) Math.min(100, cores * 10L + availableMemory / (1024L * 1024L * 1024L) * 10L);
    }

    public int getScore() { return score; }
    public long getAvailableMemory() { return availableMemory; }
    public String getChipset() { return chipset; }
}
