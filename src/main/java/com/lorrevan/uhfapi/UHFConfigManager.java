/*
 * Keeps app-level reader settings in one lazily created, process-wide instance, so every caller
 * that goes through getInstance reads and changes the same values. The settings live only in
 * memory and start again from the field defaults each time the process starts. Each setter stores
 * whatever value it is given, with no range or sign check.
 */
package com.lorrevan.uhfapi;

/**
 * UHF配置管理器
 * 管理应用级别的配置
 *
 */
public class UHFConfigManager {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static UHFConfigManager instance;
    
    // 配置项
    private int readMode = 0; // 读取模式
    /**
     * Starts at 1, unlike the other int settings, which all start at 0.
     */
    private int inventoryMode = 1; // 盘存模式
    private int analysisMode = 0; // 数据解析模式
    private boolean tagFocusEnabled = false; // 标签聚焦
    private boolean fastIdEnabled = false; // 快速ID
    private int userReadLength = 0; // User区读取长度
    private int userReadAddress = 0; // User区读取地址
    
    private UHFConfigManager() {}
    
    /**
     * Synchronized so that two threads passing the null check at the same moment cannot each build
     * their own instance.
     */
    public static synchronized UHFConfigManager getInstance() {
        if (instance == null) {
            instance = new UHFConfigManager();
        }
        return instance;
    }
    
    public int getReadMode() {
        return readMode;
    }
    
    public void setReadMode(int readMode) {
        this.readMode = readMode;
    }
    
    public int getInventoryMode() {
        return inventoryMode;
    }
    
    public void setInventoryMode(int inventoryMode) {
        this.inventoryMode = inventoryMode;
    }
    
    public int getAnalysisMode() {
        return analysisMode;
    }
    
    public void setAnalysisMode(int analysisMode) {
        this.analysisMode = analysisMode;
    }
    
    public boolean isTagFocusEnabled() {
        return tagFocusEnabled;
    }
    
    public void setTagFocusEnabled(boolean tagFocusEnabled) {
        this.tagFocusEnabled = tagFocusEnabled;
    }
    
    public boolean isFastIdEnabled() {
        return fastIdEnabled;
    }
    
    public void setFastIdEnabled(boolean fastIdEnabled) {
        this.fastIdEnabled = fastIdEnabled;
    }
    
    public int getUserReadLength() {
        return userReadLength;
    }
    
    public void setUserReadLength(int userReadLength) {
        this.userReadLength = userReadLength;
    }
    
    public int getUserReadAddress() {
        return userReadAddress;
    }
    
    public void setUserReadAddress(int userReadAddress) {
        this.userReadAddress = userReadAddress;
    }
}
