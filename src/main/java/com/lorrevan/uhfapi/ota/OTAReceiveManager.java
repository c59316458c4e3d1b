/*
 * Reassembles a payload that the device sends in numbered packets, each starting with a 4-byte
 * little-endian header that gives the total packet count and the 1-based packet index.
 * processPacket keeps the total, the number of the last accepted packet and an in-memory buffer,
 * and it reports start, progress, completion and errors through an optional listener. Only a
 * packet numbered 1 while no total is set starts a transfer; every later packet must carry exactly
 * the next number, and its payload is appended until the count reaches the total. The total stays
 * set after completion, so reset must be called before a second transfer. parseFileList then reads
 * the finished bytes as UTF-8 manifest lines.
 */
package com.lorrevan.uhfapi.ota;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * OTA数据接收管理器
 * 处理设备端分包发送的数据
 */
public class OTAReceiveManager {
    private static final String TAG = "OTAReceiveManager";


    /**
     * 接收数据回调接口
     */
    public interface OnReceiveListener {
        /**
         * 开始接收
         * @param totalPackets 总包数
         */
        void onReceiveStart(int totalPackets);

        /**
         * 接收进度更新
         * @param currentPacket 当前包序号
         * @param totalPackets 总包数
         */
        void onReceiveProgress(int currentPacket, int totalPackets);

        /**
         * 接收完成
         * @param data 完整的数据
         */
        void onReceiveComplete(byte[] data);

        /**
         * 接收错误
         * @param errorMessage 错误信息
         */
        void onReceiveError(String errorMessage);
    }

    /**
     * Payload bytes of the accepted packets, concatenated in order with the headers removed.
     */
    private ByteArrayOutputStream receivedData;
    /**
     * Zero means no transfer has started; the value is set only from the header of packet 1.
     */
    private int totalPackets;
    /**
     * Number of the last accepted packet; the next packet must carry this value plus one.
     */
    private int receivedPackets;
    private OnReceiveListener listener;

    /**
     * 构造函数
     */
    public OTAReceiveManager() {
        // Creating the buffer here lets getReceivedSize and getProgress work before any packet
        // arrives.
        reset();
    }

    /**
     * 重置接收状态
     */
    public void reset() {
        receivedData = new ByteArrayOutputStream();
        totalPackets = 0;
        receivedPackets = 0;
    }

    /**
     * 设置接收监听器
     */
    public void setListener(OnReceiveListener listener) {
        this.listener = listener;
    }

    /**
     * 获取已接收的数据大小
     */
    public int getReceivedSize() {
        return receivedData.size();
    }
    
    public int getProgress() {
        // The multiplication is done in long so it cannot overflow. For example, 3 of 7 packets
        // gives 300 / 7 = 42.
        return (totalPackets == 0) ? 0 : (int)((receivedPackets * 100L) / totalPackets);
    }
    
    /**
     * 处理接收到的数据包
     * @param packetData 数据包数据（包括包头：总包数2字节+当前包序2字节+实际数据）
     * @return 如果数据接收完成返回true，否则返回false
     */
    public boolean processPacket(byte[] packetData) {
        // 数据包格式：
        // [0-1] = 总包数（低字节在前）
        // [2-3] = 当前包序号（低字节在前）
        // [4...] = 实际数据（完整数据直接拼接）
        
        if (packetData == null || packetData.length < 4) {
            Log.e(TAG, "数据包长度不足: " + (packetData == null ? "null" : packetData.length));
            if (listener != null) {
                listener.onReceiveError("数据包格式错误");
            }
            return false;
        }
        
        // Low byte first, so the bytes 0x0A 0x00 give 10; each of the two fields ranges from 0 to
        // 65535.
        int total = (packetData[0] & 0xFF) | ((packetData[1] & 0xFF) << 8);
        int currentPacket = (packetData[2] & 0xFF) | ((packetData[3] & 0xFF) << 8);
        
        Log.d(TAG, "收到数据包: 当前包=" + currentPacket + "/" + total);
        
        // 第一个包时初始化
        if (currentPacket == 1 && this.totalPackets == 0) {
            // The total comes only from packet 1; totals in later headers are logged but never
            // compared with it.
            this.totalPackets = total;
            this.receivedPackets = 0;
            this.receivedData.reset();
            
            if (listener != null) {
                listener.onReceiveStart(total);
            }
        }
        
        // 检查包序号是否连续
        if (currentPacket != receivedPackets + 1) {
            // Any number other than receivedPackets + 1 is rejected and state is left unchanged. A
            // duplicate, a gap, or a packet 1 that arrives after a finished transfer without reset
            // all end here.
            Log.e(TAG, "包序号不连续: expected=" + (receivedPackets + 1) + ", received=" + currentPacket);
            if (listener != null) {
                listener.onReceiveError("包序号不连续");
            }
            return false;
        }
        
        // 提取实际数据（直接拼接，跳过包头）
        int dataLength = packetData.length - 4;
        // A packet that holds only the header is not counted, so receivedPackets stays put and
        // false is returned with no error callback.
        if (dataLength > 0) {
            try {
                // 直接拼接数据，不做任何处理
                receivedData.write(packetData, 4, dataLength);
                // The sequence number advances only after the payload has been written, so a
                // failed write leaves the same number expected.
                receivedPackets = currentPacket;
                
                if (listener != null) {
                    listener.onReceiveProgress(currentPacket, totalPackets);
                }
                
                Log.d(TAG, "已接收: " + receivedPackets + "/" + totalPackets + " 包, 累计数据: " + receivedData.size() + " bytes");
                
                // 检查是否完成
                if (receivedPackets == totalPackets) {
                    // This is the only path that returns true: the packet whose number equals the
                    // total. With a total of 3, packet 3 completes the transfer and passes the
                    // whole buffer to the listener.
                    Log.d(TAG, "文件列表接收完成，总计: " + receivedData.size() + " bytes");
                    byte[] completeData = receivedData.toByteArray();
                    if (listener != null) {
                        listener.onReceiveComplete(completeData);
                    }
                    return true;
                }
            } catch (Exception e) {
                // On failure the error is reported, receivedPackets is not advanced, and false is
                // returned.
                Log.e(TAG, "写入数据失败", e);
                if (listener != null) {
                    listener.onReceiveError("写入数据失败: " + e.getMessage());
                }
            }
        }
        
        return false;
    }

    /**
     * 判断是否接收完成
     */
    public boolean isComplete() {
        // Returns false before any transfer has started, because totalPackets is still 0.
        return totalPackets > 0 && receivedPackets == totalPackets;
    }


    /**
     * 解析文件列表数据
     * 数据格式: 每行一个文件信息
     * path|srcSize|srcSha1 或 path|srcSize|srcSha1|zipFileName|zipSize|zipSha1
     *
     * @param data 文件列表内容的字节数组（UTF-8编码）
     * @return OTAFileInfo列表
     */
    public static List<OTAFileInfo> parseFileList(byte[] data) {
        List<OTAFileInfo> fileList = new ArrayList<>();

        // Empty input gives an empty list rather than null.
        if (data == null || data.length == 0) {
            Log.w(TAG, "文件列表数据为空");
            return fileList;
        }

        try {
            // 转换为字符串
            String content = new String(data, "UTF-8");
            Log.d(TAG, "解析文件列表内容，长度: " + content.length() + " 字符");

            // 按行分割
            String[] lines = content.split("\n");

            // Lines are split on "\n" only; the trim below removes a trailing "\r", so CRLF text
            // parses the same way.
            for (String line : lines) {
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }

                // 解析每行
                OTAFileInfo info = OTAFileInfo.parseFromLine(line);
                // Lines that fail to parse are logged and dropped, so the list can be shorter than
                // the number of non-blank lines.
                if (info != null) {
                    fileList.add(info);
                    Log.d(TAG, "解析文件: " + info.getPath());
                } else {
                    Log.w(TAG, "解析行失败: " + line);
                }
            }

            Log.d(TAG, "成功解析 " + fileList.size() + " 个文件信息");
        } catch (Exception e) {
            // If an exception occurs, the entries parsed so far are still returned.
            Log.e(TAG, "解析文件列表失败", e);
        }

        return fileList;
    }

}
