package com.qualevik.fido.client.sdk.model;

/** Device performance figures sent with registrations when the app asks for them. */
public class PerformanceInfo {
    private int score;
    private long memory;
    private String chipset;

    public int getScore() { return score; }
    public void setScore(int score) { this.score = score; }
    public long getMemory() { return memory; }
    public void setMemory(long memory) { this.memory = memory; }
    public String getChipset() { return chipset; }
    public void setChipset(String chipset) { this.chipset = chipset; }
}
