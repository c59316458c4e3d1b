/*
 * Exposes configuration, power, inventory and tag read/write calls, and every method ignores its
 * arguments and returns a fixed value, so no call depends on an earlier one and nothing is kept
 * between calls. Every boolean method gives false, most int getters give -1, and several array or
 * object getters give null. The deprecated methods either return their own constant or forward to
 * a newer method, so their results match that method's. The two callback methods accept a listener
 * and do nothing with it.
 */
package com.lorrevan;

import android.os.Bundle;
import android.os.IUHFResultListener;

public class UHFManager {
	
    /**
     * RESERVED, EPC, TID and USR take the values 0 to 3; they are instance fields rather than
     * static, so reading them needs a UHFManager object.
     */
    public final int RESERVED = 0;
    
    public final int EPC = 1;
    
    public final int TID = 2;
    
    public final int USR = 3;
    
    /**
     * Returns the four-letter text "NULL", not a null reference, so a caller's null check passes
     * and the result must be compared by content.
     */
    public String getVersion(){
    	return "NULL";
    }
    
    /**
     * The def argument is ignored: getBooleanValue(key, true) still yields false, so def never
     * acts as a fallback.
     */
    public boolean getBooleanValue(String key, boolean def) {
        return false;
    }
    
    public void setBooleanValue(String key, boolean value) {
    }
    
    /**
     * Returns 0 whatever def is, e.g. getIntValue(key, 5) gives 0.
     */
    public int getIntValue(String key, int def) {
        return 0;
    }
    
    public void setIntValue(String key, int value) {
    }
    
    /**
     * Returns the empty string rather than def, so neither a null nor a non-empty default ever
     * comes back.
     */
    public String getStringValue(String key, String def) {
        return "";
    }
    
    public void setStringValue(String key, String value) {
    }
    
    /**
     * Gives false on every call, so a loop that waits for true never ends.
     */
    public boolean powerOn() {
        return false;
    }
    
    public boolean powerOff() {
        return false;
    }
    
    public boolean setBaudRate(int index) {
        return false;
    }
    
    public int getBaudRate() {
        return -1;
    }
    
    public int getLossPower(int index){
        return -1;    
    }
    
    /**
     * Returns a new zero-length array, so a loop over it runs zero times without a null check,
     * unlike inventoryDataGet or inventoryWaitTimeGet.
     */
    public int[] getPowerCompensationr(){
        return new int[0];
    }
    
    public boolean setPowerCompensationr(int power0,int power3,int power6,int power10,int power13,int power16){
        return false;
    }
    
    public boolean startInventoryTag() {
        return false;
    }
    
    public boolean stopInventory() {
        return false;
    }
    
    public boolean powerSet(int power) {
        return false;
    }
    
    public int powerGet() {
        return -1;
    }
    
    public boolean powerTransmitted(int power) {
        return false;
    }
    
    public boolean setGen2Decode(int decodeIndex) {
        return false;
    }
    
    public int getGen2Decode() {
        return -1;
    }
    
    public boolean setTidRepetition(boolean param) {
        return false;
    }
    
    public boolean sessionModeSet(int param) {
        return false;
    }
    
    public int sessionModeGet() {
        return -1;
    }
    
    public boolean setGen2Target(int param) {
        return false;
    }
    
    public int getGen2Target() {
        return -1;
    }
    

    public boolean inventoryModeSet(int mode, boolean isConti) {
        return false;
    }
    
    public int inventoryModeGet() {
        return -1;
    }
    

    public boolean frequencyModeSet(int mode) {
        return false;
    }
    
    public int frequencyModeGet() {
        return -1;
    }
    
    @Deprecated
    public int frequencyModeGetNotFixedFreq() {
        return -1;
    }
    
    public boolean inventoryFilterData(int bank, int ptr, int cnt, String filter, boolean isInvert) {
        return false;
    }
    
    public boolean setFastID(boolean param) {
        return false;
    }
    
    public boolean getFastID() {
        return false;
    }
    
    public boolean setFasTidMode(int mode) {
        return false;
    }
    
    public boolean inventoryTagBankSet(int bank, int ptr, int cnt, boolean showMode) {
        return false;
    }
    
    public int inventoryTagBankGet() {
        return -1;
    }
    
    /**
     * Returns null rather than an empty array; readTagFromBuffer forwards here and so returns null
     * too.
     */
    public String[] inventoryDataGet() {
        return null;
    }

    
    /**
     * Returns null, so indexing the result without a check throws NullPointerException.
     */
    public int[] inventoryWaitTimeGet() {
        return null;
    }
    

    public boolean inventoryWaitTimeSet(int t, int t1,boolean b) {
        return false;
    }
    
    public int getGen2xMode() {
        return -1;
    }
    
    public boolean setGen2xMode(int param) {
        return false;
    }
    
    public boolean setTagFocus(boolean param) {
        return false;
    }

    public boolean getTagFocus() {
        return false;
    }
    
    public int getLinkParameter() {
        return -1;
    }

    public boolean setLinkParameter(int param) {
        return false;
    }
    
    public boolean setInventoryExMode(int param) {
        return false;
    }
    
    public int getInventoryExMode() {
        return -1;
    }
    
    public boolean setCWStatus(boolean open) {
        return false;
    }
    
    public int getCWStatus() {
        return -1;
    }
    
    /**
     * Returns null, whereas the deprecated frequenceRange_Get returns an empty array, so the two
     * differ for a caller that skips null checks.
     */
    public int[] frequenceRangeGet() {
        return null;
    }
    

    public boolean frequenceRangeSet(int []pData, int DataCount,boolean times,int minFre) {
        return false;
    }
    
    public boolean setWriteMode(int mode) {
        return false;
    }

    /**
     * Returns -300f rather than -1, so a caller testing for -1 will not see this as a failure
     * value.
     */
    public float getModuleTemperature() {
        return -300f;
    }
    
    public boolean switchFan(boolean param) {
        return false;
    }

    public String getHardwareVer() {
        return "";
    }
    
    public String getFirmwareVer() {
        return "";
    }
    
    public boolean updateFirmware(String filePath) {
        return false;
    }
    
    public boolean resetDefaultSetting() {
        return false;
    }
    
    public int getAntennaReturnLoss() {
        return -1;
    }
    
    public boolean setCacheUHFModule(String value) {
        return false;
    }
    
    public String getCacheUHFModule() {
        return "";
    }
    
    public String getUHFModuleType() {
        return "";
    }
    
    public boolean writeDataToEpc(String accessPassword, int bank, int ptr, String data) {
        return false;
    }
    
    public boolean killTag(String killPassword, int bank, int ptr, int length, String epc) {
        return false;
    }
   
    public boolean writeTag(String accessPassword,int writeBank,int writePtr,int writeLen,String writeData
            , int matchBank,int matchPtr,int matchLen,String matchData) {
        return false;
    }
    
    /**
     * Returns null instead of a Bundle, so reading any key from the result throws
     * NullPointerException.
     */
    public Bundle WriteTagDataAndReadTagData(String accessPassword,int writeBank,int writePtr,int writeLen,String writeData
            , int matchBank,int matchPtr,int matchLen,String matchData) {
        return null;
    }
    
    public String readTag(String accessPassword,int readBank,int readPtr,int readLen, String matchData, int matchBank,int matchPtr,int matchLen) {
        return null;
    }
    /**
     * The deprecated overload takes six arguments and the newer one seven, so Java picks the
     * overload by argument count and types; both return false.
     */
    @Deprecated
    public boolean lockMen(String accessPassword, int ptr, int length, int lockBuffer, String epc, int type) {
        return false;
    }
    
    public boolean lockMen(String accessPassword,int lockPtr,int lockLen,int lockOperatorType,String matchTagData,int matchTagPtr,int matchTagLen) {
        return false;
    }
    @Deprecated
    public boolean unlockMen(String accessPassword, int ptr, int length, int lockBuffer, String epc, int type) {
      return false;
    }
    public boolean unlockMen(String accessPassword,int lockPtr,int lockLen,int lockOperatorType,String matchTagData,int matchTagPtr,int matchTagLen) {
        return false;
    }

    /**
     * Forwards to inventoryDataGet, so it returns what that method returns, which is null.
     */
    @Deprecated
    public String[] readTagFromBuffer() {
        return inventoryDataGet();
    }
    /**
     * Returns 0, while inventoryModeGet returns -1, so code moving to the newer getter sees a
     * different value.
     */
    @Deprecated
    public int inventoryModelGet() {
     return 0;
    }

    @Deprecated
    public boolean inventoryModelSet(int model,boolean isMulInventory){
        return false;
    }
    @Deprecated
    public boolean readTagModeSet(int showType, boolean isTidMulInventory) {
        return false;
    }
    /**
     * Delegates to inventoryTagBankGet and therefore returns -1.
     */
    @Deprecated
    public int readTagModeGet() {
        return inventoryTagBankGet();
    }

    @Deprecated
    public boolean inventoryWaitTime_Set(int minFre, int maxFre, boolean isInventoryMode) {
        return false;
    }
    
    @Deprecated
    public int[] inventoryWaitTime_Get() {
        return null;
    }
    /**
     * Passes its five arguments unchanged and in the same order to inventoryFilterData, so both
     * calls give the same result.
     */
    @Deprecated
    public boolean filterSet(int bank, int ptr, int cnt, String filter, boolean isInvert) {
        return inventoryFilterData(bank, ptr, cnt, filter, isInvert);
    }
    @Deprecated
    public int[] frequenceRange_Get() {
        return new int[0];
    }
    @Deprecated
    public boolean frequenceRange_Set(int Min, int[] Max, boolean isInventoryMode, int channe) {
        return false;
    }
    
    public boolean setRFIDProtocolStandard(int protocolStandara) {
    	return false;
    }

    public int getRFIDProtocolStandard() {
    	return -1;
    }
    
    /**
     * The listener is neither stored nor called, so registering yields no results and
     * unregistering a listener that was never added has no effect.
     */
    public void registerUHFCallback(IUHFResultListener rfidResultListener) {}
    
    public void unregisterUHFCallback(IUHFResultListener rfidResultListener) {}
}
