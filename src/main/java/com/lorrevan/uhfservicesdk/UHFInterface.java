/*
 * Wraps a UHF reader system service obtained from the Context and forwards most calls to it
 * unchanged. The only logic of its own is whole-EPC access on memory bank 1. Reading decodes the
 * EPC length from the PC word at word 1, then reads the PC word and the EPC together. Writing
 * builds a PC word from the length of the hex string and writes it with the EPC in one call. A few
 * wrappers turn an int flag into a boolean (only 1 means true) or a boolean result into 1/0. All
 * methods share the one manager instance fetched in the constructor, so the Context given there
 * must supply that service before any other call.
 */
package com.lorrevan.uhfservicesdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.IUHFResultListener;
import android.os.SystemClock;
import android.util.Log;

import com.lorrevan.UHFManager;

/**
 * 对 UHFManager 的简单封装。
 */
public class UHFInterface {
    
    /**
     * Log tag used only for the warning in writeWholeEpc.
     */
    private static final String TAG = "UHFInterface";
    /**
     * Bundle keys that readFullEpcTag fills: the PC word plus EPC as hex, the PC word alone, the
     * EPC alone, and the EPC length in 16-bit words.
     */
    public static final String KEY_FULL_EPC = "fullEpc";
    public static final String KEY_PC = "pc";
    public static final String KEY_EPC = "epc";
    public static final String KEY_EPC_WORD_COUNT = "epcWordCount";

    /**
     * Memory bank number passed to the manager for EPC reads and writes; in it word 1 holds the PC
     * word and the EPC starts at word 2, which is why the methods below use those addresses.
     */
    private static final int EPC_BANK = 1;

    // 提供给第三方调用的上下文
    private Context mContext;
    // UHFManager 实例
    private UHFManager uhfManager;
    
    /**
     * The lint suppression is needed because the name passed to getSystemService is not one of the
     * Context service constants.
     */
    @SuppressLint("WrongConstant")
    public UHFInterface(Context context) {
        mContext = context;
        // getSystemService returns null when no service is registered under this name, and every
        // later delegating call would then throw NullPointerException.
        uhfManager = (UHFManager) mContext.getSystemService("idata_uhf");
    }

    /**
     * Removes spaces and upper-cases the text so that hex from the reader or the caller can be
     * compared and checked character by character; null stays null, and other whitespace is kept.
     */
    private static String normalizeHex(String value) {
        if (value == null) {
            return null;
        }
        return value.replace(" ", "").toUpperCase();
    }

    /**
     * Reads the EPC length from bits 15 to 11 of the first four hex digits: for "3000", 0x3000 >>
     * 11 = 6, so the EPC is 6 words (24 hex digits). A null, a string shorter than four characters
     * or non-hex digits make the catch return 0, which callers treat as failure.
     */
    private static int parseEpcWordCount(String pcWord) {
        try {
            int pcValue = Integer.parseInt(pcWord.substring(0, 4), 16);
            return (pcValue >> 11) & 0x1F;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Skips the four-digit PC word and returns exactly epcWordCount * 4 hex digits after it,
     * dropping any trailing digits. With 6 words the expected length is 28 and the result is
     * substring(4, 28); shorter input gives null.
     */
    private static String extractEpcFromFullEpc(String fullEpc, int epcWordCount) {
        String normalized = normalizeHex(fullEpc);
        if (normalized == null || normalized.length() < 4) {
            return null;
        }

        int expectedLength = 4 + epcWordCount * 4;
        if (normalized.length() < expectedLength) {
            return null;
        }
        return normalized.substring(4, expectedLength);
    }

    /**
     * Inverse of parseEpcWordCount: puts the count in bits 15 to 11 and leaves every other PC bit
     * zero, so 6 gives "3000". The 5-bit mask makes counts above 31 wrap, so 32 gives "0000".
     */
    private static String buildPcWord(int epcWordCount) {
        int pcValue = (epcWordCount & 0x1F) << 11;
        return String.format("%04X", pcValue);
    }

    /**
     * 写入整条 EPC，自动按实际 EPC 长度生成并写入 PC。
     * 返回 true，表示写PC 和 EPC 成功
     */
    private boolean writeWholeEpc(String password, int antenna, int scTimeout, int btAddr, String btPar, String wholeEpcHex) {
        // Validation runs on the normalized text, so lower-case or spaced input is accepted, while
        // the log line shows the raw argument.
        String normalizedEpc = normalizeHex(wholeEpcHex);
        if (!isValidEpcHex(normalizedEpc)) {
            Log.w(TAG, "writeWholeEpc ignored invalid epc data: " + wholeEpcHex);
            return false;
        }

        // Each 16-bit word is four hex digits: 24 digits give 6 words, PC "3000", and a write of 7
        // words starting at word 1, so the PC word and the EPC change in the same call.
        int epcWordCount = normalizedEpc.length() / 4;
        String pcWord = buildPcWord(epcWordCount);
        String pcAndEpc = pcWord + normalizedEpc;

        // The manager's result is returned directly, with no read-back to confirm the write.
        return uhfManager.writeTag(password, antenna, scTimeout, btAddr, btPar, EPC_BANK, 1, epcWordCount + 1, pcAndEpc);
    }

    private static boolean isValidEpcHex(String epcHex) {
        // Requires a non-empty string of whole words, meaning its length is a multiple of 4.
        if (epcHex == null || epcHex.length() == 0 || epcHex.length() % 4 != 0) {
            return false;
        }
        for (int i = 0; i < epcHex.length(); i++) {
            char ch = epcHex.charAt(i);
            boolean digit = ch >= '0' && ch <= '9';
            boolean upperHex = ch >= 'A' && ch <= 'F';
            // Only 0-9 and A-F pass; lower-case letters fail, so input must go through
            // normalizeHex first.
            if (!(digit || upperHex)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares the context's package name with one fixed name; with no context,
     * getCallerPackageName gives the empty string and the result is false.
     */
    private boolean isAllowedCallerPackage() {
        return "com.sq".equals(getCallerPackageName());
    }

    private String getCallerPackageName() {
        if (mContext == null) {
            return "";
        }
        return mContext.getPackageName();
    }

    /**
     * Reads the EPC in two or three reader calls and returns null at the first step that fails, so
     * a non-null Bundle holds all four keys.
     */
    public Bundle readFullEpcTag(String password, int antenna, int scTimeout, int btAddr, String btPar) {
        String pcReadData = null;
        String epcReadData = null;
        int epcWordCount = 0;

        // The first read fetches only the PC word (one word at word 1) to learn how long the EPC
        // is.
        String header = normalizeHex(
                uhfManager.readTag(password, antenna, scTimeout, btAddr, btPar, EPC_BANK, 1, 1));
        if (header == null || header.length() < 4) {
            return null;
        }

        pcReadData = header.substring(0, 4);
        epcWordCount = parseEpcWordCount(pcReadData);
        // A length field of 0, or a PC word that could not be parsed, ends the read because there
        // is no EPC to fetch.
        if (epcWordCount <= 0) {
            return null;
        }

        // Blocks the calling thread for 500 ms between the two reader operations, so calling this
        // on the UI thread stalls it for at least that long.
        SystemClock.sleep(500);
        // The second read covers the PC word plus the EPC, epcWordCount + 1 words from word 1.
        String pcAndEpc = normalizeHex(
                uhfManager.readTag(password, antenna, scTimeout, btAddr, btPar, EPC_BANK, 1, epcWordCount + 1));
        if (pcAndEpc == null || pcAndEpc.length() < 4) {
            return null;
        }

        // If the second reply does not begin with the PC word from the first read, the EPC alone
        // (epcWordCount words from word 2) is read and joined to that PC word. Either way, the
        // full value starts with the returned PC word.
        if (!pcAndEpc.startsWith(pcReadData)) {
            epcReadData = normalizeHex(
                    uhfManager.readTag(password, antenna, scTimeout, btAddr, btPar, EPC_BANK, 2, epcWordCount));
            if (epcReadData == null) {
                return null;
            }
            pcAndEpc = pcReadData + epcReadData;
        }

        // Null here means the reply held fewer hex digits than the PC length promised.
        String epcOnly = extractEpcFromFullEpc(pcAndEpc, epcWordCount);
        if (epcOnly == null) {
            return null;
        }

        Bundle result = new Bundle();
        result.putString(KEY_FULL_EPC, pcAndEpc);
        result.putString(KEY_EPC, epcOnly);
        result.putString(KEY_PC, pcReadData);
        result.putInt(KEY_EPC_WORD_COUNT, epcWordCount);
        return result;
    }

    /**
     * Takes the EPC hex without a PC word; writeWholeEpc builds the PC word from the hex length.
     */
    public boolean writeFullEpcTag(String password, int antenna, int scTimeout, int btAddr, String btPar, String wholeEpcHex) {
        return writeWholeEpc(password, antenna, scTimeout, btAddr, btPar, wholeEpcHex);
    } 
    
    
    /**
     * 配置盘点过滤器
     * 
     * @param membank
     * @param addr
     * @param bitlen
     * @param data
     * @param pamTar 1 表示 true
     * @return
     */
    public boolean filterSet(int membank, int addr, int bitlen, String data, int pamTar) {
        // Only 1 counts as true; any other value, such as 2 or -1, becomes false.
        boolean pamTarBoolean = pamTar == 1 ? true : false;
        return uhfManager.inventoryFilterData(membank, addr, bitlen, data, pamTarBoolean);
    }
    
    /**
     * 直接读取标签
     * 
     * @param password
     * @param antenna
     * @param scTimeout
     * @param btAddr
     * @param btPar
     * @param btMembank
     * @param btAddrWord：起始字地址
     * @param btLenWord：字数
     * @return
     */
    public String readTag(String password, int antenna, int scTimeout, int btAddr, String btPar, int btMembank, int btAddrWord, int btLenWord) {
        // Returns the manager's string as it is, without the normalizeHex step that readFullEpcTag
        // applies.
        return uhfManager.readTag(password, antenna, scTimeout, btAddr, btPar, btMembank, btAddrWord, btLenWord);
    }
    
    /**
     * 直接写标签
     * @param password
     * @param antenna
     * @param scTimeout
     * @param btAddr
     * @param btPar
     * @param btMembank
     * @param btAddrWord：起始字地址
     * @param btLenWord：字数
     * @param writeData
     * @return
     */
    public boolean writeTag(String password, int antenna, int scTimeout, int btAddr, String btPar, int btMembank, int btAddrWord, int btLenWord, String writeData) {
        return uhfManager.writeTag(password, antenna, scTimeout, btAddr, btPar, btMembank, btAddrWord, btLenWord, writeData);
    }

    /**
     * 写标签后再读取标签
     */
    public Bundle WriteTagDataAndReadTagData(String password, int antenna, int scTimeout, int btAddr, String btPar, int btMembank, int btAddrWord, int btLenWord, String writeData) {
        return uhfManager.WriteTagDataAndReadTagData(password, antenna, scTimeout, btAddr, btPar, btMembank, btAddrWord, btLenWord, writeData);
    }
    
    /**
     * 设置频段
     * @param pamfrequenceunit 1 表示 true
     * @param pi4channelspacing
     * @param parrfreqlist
     * @param int_UHFfreqlen
     * @return 1 成功，0 失败
     */
    public int frequenceRange_Set(int pamfrequenceunit, int pi4channelspacing, int[] parrfreqlist, int int_UHFfreqlen) {
        // The same 1-only rule applies. The manager takes the frequency list first and the spacing
        // second, the reverse of this method's order, and its boolean result becomes 1 or 0.
        boolean flag = pamfrequenceunit == 1 ? true : false;
        return uhfManager.frequenceRangeSet(parrfreqlist, pi4channelspacing, flag, int_UHFfreqlen) == true ? 1 : 0;
    }
    
    public int[] frequenceRange_Get() {
        return uhfManager.frequenceRangeGet();
    }
    
    /**
     * 销毁标签
     * @param password
     * @param antenna
     * @param scTimeout
     * @param btAddr
     * @param btPar
     * @return
     */
    public boolean killTag(String password, int antenna, int scTimeout, int btAddr, String btPar) {
        return uhfManager.killTag(password, antenna, scTimeout, btAddr, btPar);
    }
    
    /**
     * 标签加锁
     * @param password
     * @param antenna
     * @param scTimeout
     * @param btAddr
     * @param btPar
     * @param btMembank
     * @param lockTagTypeNum
     * @return
     */
    public boolean lockMen(String password, int antenna, int scTimeout, int btAddr, String btPar, int btMembank, int lockTagTypeNum) {
        return uhfManager.lockMen(password, antenna, scTimeout, btAddr, btPar, btMembank, lockTagTypeNum);
    }
    
    /**
     * 标签解锁
     * @param password
     * @param antenna
     * @param scTimeout
     * @param btAddr
     * @param btPar
     * @param btMembank
     * @param lockTagTypeNum
     * @return
     */
    public boolean unlockMen(String password, int antenna, int scTimeout, int btAddr, String btPar, int btMembank, int lockTagTypeNum) {
        return uhfManager.unlockMen(password, antenna, scTimeout, btAddr, btPar, btMembank, lockTagTypeNum);
    }
    
    /**
     * @return 固件版本号
     */
    public String firmwareVerGet() {
        return uhfManager.getFirmwareVer();
    }
    /**
     * @return 硬件版本号
     */
    public String hardwareVerGet() {
        return uhfManager.getHardwareVer();
    }
    
    /**
     * 功率设定
     * @param setFlag
     * @return
     */
    public boolean powerSet(int setFlag) {
        // Forwards the flag unchanged; powerGet and powerTransmitted reach other manager methods.
        return uhfManager.powerSet(setFlag);
    }
    /**
     * 上电
     */
    public boolean powerOn() {
        return uhfManager.powerOn();
    }
    
    /**
     * 下电
     */
    public boolean powerOff() {
        return uhfManager.powerOff();
    }
    
    public int powerGet() {
        return uhfManager.powerGet();
    }
    
    //参数设置相关接口
    
    public int frequencyModeGetNotFixedFreq(){
        return uhfManager.frequencyModeGetNotFixedFreq();
    }
    
    /**
     * 获取频率模式
     * @return
     */
    public int frequencyModeGet() {
        return uhfManager.frequencyModeGet();
    }
    
    /**
     * 设置频率模式
     * @param setFlag
     * @return
     */
    public boolean frequencyModeSet(int setFlag){
        return uhfManager.frequencyModeSet(setFlag);
    }
    
    /**
     * 获取盘点模式
     */
    public int inventoryModeGet() {
        return uhfManager.inventoryModeGet();
    }


    /**
     * 设置因子
     * @param setFlag
     * @param olsetIndex
     * @param InterferenceCount
     * @param NumAdjacentInt
     * @param NumAdjacent2Int
     * @param inventoryMode
     * @return
     */
    public boolean setPowerCompensationr(int setFlag,int olsetIndex,int InterferenceCount,int NumAdjacentInt,int NumAdjacent2Int, int inventoryMode){
        return uhfManager.setPowerCompensationr(setFlag,olsetIndex,InterferenceCount,NumAdjacentInt,NumAdjacent2Int,inventoryMode);
    }
    /**
     * 获取因子
     */
    public int[]  getPowerCompensationr(){
        return  uhfManager.getPowerCompensationr();
    }
    /**
     * 设置盘点等待时间
     * @param cacheTime
     * @param readTagDelayTime
     * @param setFlag
     * @return
     */
    public boolean inventoryWaitTime_Set(int cacheTime, int readTagDelayTime, boolean setFlag){
        return uhfManager.inventoryWaitTimeSet(cacheTime, readTagDelayTime, setFlag);
    }
    /**
     * 获取盘点等待时间
     * @return
     */
    public int[]  inventoryWaitTime_Get(){
        return  uhfManager.inventoryWaitTimeGet();
    }

    /**
     * 设置盘点模式
     * @param inventoryMode
     * @param setFlag
     * @return
     */
    public boolean inventoryModeSet(int inventoryMode, boolean setFlag){
        return uhfManager.inventoryModeSet(inventoryMode, setFlag);
    }

    //获取盘点可选 membank
    public int inventoryTagBankGet(){
        return uhfManager.inventoryTagBankGet();
    }

    /**
     * 指定盘点读取块
     * @param isEnable
     * @param membank
     * @param address
     * @param len
     * @return
     */
    public boolean inventoryTagBankSet(int isEnable, int membank, int address, boolean len){
        return uhfManager.inventoryTagBankSet(isEnable, membank, address, len);
    }

    /**
     * 设置 tid 重复读取
     * @param blank
     * @return
     */
    public boolean setTidRepetition(boolean blank) {
        return uhfManager.setTidRepetition(blank);
    }
    /**
     * 设置 tag 聚焦
     * @param tagidmask
     * @return
     */
    public boolean setTagFocus(boolean tagidmask) {
        return uhfManager.setTagFocus(tagidmask);
    }

    /**
     * 获取tag聚焦当前状态
     * @return
     */
    public boolean getTagFocus() {
        return uhfManager.getTagFocus();
    }

    /**
     * 开始读取指令，在写入各种参数后，调用此读取接口
     * @return
     */
    public boolean startInventoryTag() {
        return uhfManager.startInventoryTag();
    }

    /**
     * 停止读取
     * @return
     */
    public boolean stopInventory() {
        return uhfManager.stopInventory();
    }

    
    // 读模式
    /**
     * 查读方式
     * @return
     */
    public int readTagModeGet() {
        // Calls the same manager method as inventoryTagBankGet.
        return uhfManager.inventoryTagBankGet();
    }
    
    /**
     * 设读方式
     * @return
     */
    public boolean readTagModeSet(int value, int membank, int addr, int len) {
        // Only len == 1 becomes true; the result fills the boolean last parameter of the manager's
        // inventoryTagBankSet.
        boolean flag = (len == 1) ? true : false;
        return uhfManager.inventoryTagBankSet(value, membank, addr, flag);
    }

    /**
     * 从缓存中读取 tag数据
     * @return
     */
    public String[] readTagFromBuffer(){
        // Returns the manager's array directly, with no copying or parsing here.
        return uhfManager.inventoryDataGet();
    }
    
    /**
     * 注册标签数据回调
     */
    public void registerUHFCallback(IUHFResultListener listener) {
        // The listener goes straight to the manager; unregisterUHFCallback below hands it back the
        // same way.
        uhfManager.registerUHFCallback(listener);
    }

    /**
     * 注销标签数据回调
     */
    public void unregisterUHFCallback(IUHFResultListener listener) {
        uhfManager.unregisterUHFCallback(listener);
    }

    /**
     * 功率获取
     * @return
     */
    public int getLossPower(int antportcount) {
        return uhfManager.getLossPower(antportcount);
    }
    
    /**
     * 功率设定
     * @param readPowerGet
     * @return
     */
    public boolean powerTransmitted(int readPowerGet) {
        return uhfManager.powerTransmitted(readPowerGet);
    }

    
    //升级
    /**
     * @param updateFirmwarePath 升级包路径
     * @return
     */
    public boolean updateFirmware(String updateFirmwarePath) {
        return uhfManager.updateFirmware(updateFirmwarePath);
    }
    
   public  String  getModuleTemp(){
      // String.valueOf turns the manager's temperature value into text, with no rounding or
      // formatting added.
      return  String.valueOf(uhfManager.getModuleTemperature());
   }

    public  int  getBaudRate(){
        return uhfManager.getBaudRate();
    }
    public  boolean setBaudRate(int baud){
        return  uhfManager.setBaudRate(baud);
    }

    public boolean setCacheUHFModule(String uhfModule){
        return uhfManager.setCacheUHFModule(uhfModule);
    }

    /**
     * 获取链路参数
     * @return
     */
    public int  getLinkParameter(){
        return uhfManager.getLinkParameter();
    }
    /**
     * 设置链路参数
     * @return 是否成功
     */
    public boolean setLinkParameter(int powerMod){
        return  uhfManager.setLinkParameter(powerMod);
    }


    /**
     * 设置 FastTID 模式
     * @return 是否成功
     */
    public boolean setFasTidMode(int fasTid){
        return  uhfManager.setFasTidMode(fasTid);
    }

    public boolean setFastID(boolean fastID){
        return uhfManager.setFastID(fastID);
    }

    public boolean getFastID(){
        return uhfManager.getFastID();
    }

    public boolean setInventoryExMode(int inventoryMode){
        return uhfManager.setInventoryExMode(inventoryMode);
    }

    public int getInventoryExMode(){
        return uhfManager.getInventoryExMode();
    }

    public boolean setWriteMode(int writeMode){
        return uhfManager.setWriteMode(writeMode);
    }

    /**
     * 开关风扇
     * @return 是否成功
     */
    public boolean switchFan(boolean isOn){
        return uhfManager.switchFan(isOn);
    }

    /**
     * 设置 RFID 协议标准
     * @return 是否成功
     */
    public boolean setRFIDProtocolStandard(int standard){
        return uhfManager.setRFIDProtocolStandard(standard);
    }

    /**
     * 获取 RFID 协议标准
     * @return standard
     */
    public int getRFIDProtocolStandard(){
        return uhfManager.getRFIDProtocolStandard();
    }

    public  int  getGen2xMode(){
        return  uhfManager.getGen2xMode();
    }
    public  boolean  setGen2xMode(int flag){
        return   uhfManager.setGen2xMode(flag);
    }

    public  String getUHFModuleType(){
        return uhfManager.getUHFModuleType();
    }

    public String getCacheUHFModule(){
        return  uhfManager.getCacheUHFModule();
    }

    /**
     * These key-value methods pass keys, values and the defKey arguments through to the manager
     * unchanged.
     */
    public void setStringValue(String key, String value) {
        uhfManager.setStringValue(key, value);
    }
    public boolean getBooleanValue(String key, boolean defKey) {
        return uhfManager.getBooleanValue(key, defKey);
    }
    public int  getIntValue(String key, int defKey) {
        return uhfManager.getIntValue(key, defKey);
    }
    public String   getStringValue(String key, String defKey) {
        return uhfManager.getStringValue(key, defKey);
    }
    public void setIntValue(String key, int value) {
        uhfManager.setIntValue(key, value);
    }
    public void  setBooleanValue(String key, boolean value) {
        uhfManager.setBooleanValue(key, value);
    }

    public  boolean  setGen2Decode(int decode){
        return uhfManager.setGen2Decode(decode);
    }
    public int getGen2Decode(){
        return uhfManager.getGen2Decode();
    }

    public  boolean  setGen2Target(int targetN){
        return uhfManager.setGen2Target(targetN);
    }
    public int getGen2Target(){
        return uhfManager.getGen2Target();
    }

    /**
     * 获取模块回波损耗
     */
    public int getAntennaReturnLoss() {
        return uhfManager.getAntennaReturnLoss();
    }

    /**
     * 获取 session 模式
     */
    public int sessionModeGet(){
        return uhfManager.sessionModeGet();
    }

    /**
     * 设置 session 模式
     */
    public boolean sessionModeSet(int sessionMode){
        return uhfManager.sessionModeSet(sessionMode);
    }

    /**
     * EPC区写入数据
     */
    public boolean writeDataToEpc(String hexData, int timeOut, int pamTarget, String btReadId){
        // Unlike writeFullEpcTag, this passes the hex on unchanged, with no normalizing,
        // validation or PC word built here.
        return uhfManager.writeDataToEpc(hexData,timeOut,pamTarget,btReadId);
    }
}
