/*
 * Implements the receiving side of a YMODEM-style transfer, together with static builders for the
 * sending side and helpers that parse manifests and save files. processReceivedPacket dispatches
 * on the first byte. SOH and STX blocks are checked for length, block-number complement and
 * CRC-16; block 0 is then read as a file header and other blocks are appended as data, while EOT
 * trims the buffer to the size in the header and hands the file to the listener. Each call returns
 * the bytes to send back: NAK, ACK, or ACK followed by C after a header. The expected-block
 * counter, file name, declared size and buffer persist between calls, so the packets of one
 * session must pass through the same instance in order.
 */
package com.lorrevan.uhfapi.ota;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Ymodem协议工具类
 * 用于文件传输（固件升级等）
 * Ymodem是一种基于Xmodem的扩展协议，支持文件名、文件大小等元数据传输
 */
public class YmodemProtocol {
    private static final String TAG = "YmodemProtocol";

    // Ymodem协议常量
    public static final byte SOH = 0x01;    // Start of Header (128字节数据包)
    public static final byte STX = 0x02;    // Start of Text (1024字节数据包)
    public static final byte EOT = 0x04;    // End of Transmission（文件传输结束）
    public static final byte ACK = 0x06;    // Acknowledge（确认接收）
    public static final byte NAK = 0x15;    // Negative Acknowledge（请求重传）
    public static final byte CAN = 0x18;    // Cancel（取消传输）
    public static final byte C = 0x43;      // ASCII 'C'（请求使用CRC校验）

    // 数据包大小
    public static final int PACKET_SIZE_128 = 128;
    public static final int PACKET_SIZE_1024 = 1024;

    // 监听器接口
    public interface OnYmodemListener {
        void onReceiveStart(String fileName, int fileSize);

        void onReceiveProgress(int received, int total);

        void onReceiveComplete(byte[] fileData);

        void onReceiveError(String errorMessage);
    }

    private OnYmodemListener listener;
    /**
     * Is 0 before any header and after EOT, becomes 1 when a header is accepted, and increases by
     * one for each data block written. It is never masked, so it grows past 255.
     */
    private int expectedPacketNumber;
    private String currentFileName;
    /**
     * A value of 0 means the size is unknown, and the buffer is then not trimmed at EOT.
     */
    private int totalFileSize;
    private ByteArrayOutputStream receivedData;

    public YmodemProtocol() {
        reset();
    }

    public byte[] processReceivedPacket(byte[] packet) {
        if (packet == null || packet.length == 0) {
            Log.e(TAG, "接收到空数据包");
            // An empty packet and an unknown first byte are both answered with NAK, and no state
            // changes.
            return new byte[]{NAK};
        }
        byte packetType = packet[0];
        switch (packetType) {
            case SOH:
                return processDataPacket(packet, PACKET_SIZE_128);
            case STX:
                return processDataPacket(packet, PACKET_SIZE_1024);
            case EOT:
                return processEndOfTransmission();
            default:
                Log.w(TAG, "未知的数据包类型: 0x" + String.format("%02X", packetType));
                return new byte[]{NAK};
        }
    }

    public byte[] processDataPacket(byte[] packet, int dataSize) {
        // 数据包格式：[包头][包序号][包序号取反][N字节数据][2字节CRC]
        int expectedSize = 3 + dataSize + 2;
        // The required length is 3 header bytes, the data area and 2 CRC bytes: 133 for SOH and
        // 1029 for STX. Longer packets pass, and their extra bytes are ignored.
        if (packet.length < expectedSize) {
            Log.e(TAG, "数据包长度不足: expected=" + expectedSize + ", actual=" + packet.length);
            return new byte[]{NAK};
        }
        int packetNo = packet[1] & 0xFF;
        int packetNoComplement = packet[2] & 0xFF;
        // A number XORed with its complement must give 0xFF; block 1 with 0xFE passes.
        if ((packetNo ^ packetNoComplement) != 0xFF) {
            Log.e(TAG, "包序号校验失败: packetNo=0x" + String.format("%02X", packetNo) + ", ~packetNo=0x" + String.format("%02X", packetNoComplement));
            return new byte[]{NAK};
        }
        byte[] data = new byte[dataSize];
        System.arraycopy(packet, 3, data, 0, dataSize);
        int crcIndex = 3 + dataSize;
        // The CRC is read high byte first and covers only the data area, which matches
        // buildYmodemPacket.
        int receivedCRC = ((packet[crcIndex] & 0xFF) << 8) | (packet[crcIndex + 1] & 0xFF);
        int calculatedCRC = calculateCRC16(data, 0, dataSize);
        if (receivedCRC != calculatedCRC) {
            Log.e(TAG, "CRC校验失败: received=0x" + String.format("%04X", receivedCRC) + ", calculated=0x" + String.format("%04X", calculatedCRC));
            return new byte[]{NAK};
        }
        // Block 0 is a file header unless a file is already past its first data block.
        if (packetNo == 0 && expectedPacketNumber <= 1) {
            // A counter of 1 means a header has been accepted but no data block has been written
            // yet, so a repeated header restarts the file from an empty buffer.
            return processFileInfoPacket(data);
        } else {
            return processFileDataPacket(packetNo, data);
        }
    }

    private byte[] processFileInfoPacket(byte[] data) {
        // 文件信息包格式：[文件名][0x00][文件大小（以空格或0结尾的字符串）]
        int nameEnd = 0;
        // The file name is every byte before the first NUL; a data area with no NUL makes the
        // whole area the name.
        while (nameEnd < data.length && data[nameEnd] != 0x00) {
            nameEnd++;
        }
        // An empty name ends the session. This point is reached only with the counter at 0 or 1,
        // and the listener is called only at 1, receiving the empty buffer. After EOT the counter
        // is 0, so a file is never reported twice.
        if (nameEnd == 0) {
            Log.d(TAG, "接收到传输结束标志");
            if (listener != null && expectedPacketNumber != 0) {
                listener.onReceiveComplete(receivedData.toByteArray());
            }
            return new byte[]{ACK};
        }
        // The name is decoded with the platform default charset.
        currentFileName = new String(data, 0, nameEnd);
        int sizeStart = nameEnd + 1;
        int sizeEnd = sizeStart;
        // The size field ends at a NUL or a space, so "1234 0644" gives 1234.
        while (sizeEnd < data.length && data[sizeEnd] != 0x00 && data[sizeEnd] != 0x20) {
            sizeEnd++;
        }
        // With no size digits, totalFileSize keeps whatever value it already held.
        if (sizeEnd > sizeStart) {
            String sizeStr = new String(data, sizeStart, sizeEnd - sizeStart);
            try {
                totalFileSize = Integer.parseInt(sizeStr);
            } catch (NumberFormatException e) {
                Log.w(TAG, "解析文件大小失败", e);
                totalFileSize = 0;
            }
        }
        Log.d(TAG, "开始接收文件: " + currentFileName + ", 大小: " + totalFileSize + " bytes");
        // 重置接收缓存时保留刚解析出的文件名和大小
        String fileName = currentFileName;
        int fileSize = totalFileSize;
        // reset clears the name and the size as well, which is why they are saved before the call
        // and restored after it.
        reset();
        currentFileName = fileName;
        totalFileSize = fileSize;
        expectedPacketNumber = 1;
        if (listener != null) {
            listener.onReceiveStart(currentFileName, totalFileSize);
        }
        try {
            // Blocks the calling thread for two seconds before the reply; an interruption is
            // swallowed.
            Thread.sleep(2000);
        } catch (Exception e) {
        }
        // ACK followed by C acknowledges the header and asks the sender to begin the data blocks
        // in CRC mode.
        return new byte[]{ACK, C};
    }

    private byte[] processFileDataPacket(int packetNo, byte[] data) {
        // 包序号按一个字节回绕
        int expectedSeq = (expectedPacketNumber & 0xFF);
        // The expected number wraps with the block byte: 256 becomes 0 and 257 becomes 1. A resent
        // copy of the previous block gets ACK and is not written again.
        if (expectedPacketNumber > 1 && packetNo == ((expectedPacketNumber - 1) & 0xFF)) {
            return new byte[]{ACK};
        }
        // Example: once block 255 is written the counter is 256, so expectedSeq is 0, and block 0
        // is handled here as data because the counter is above 1.
        if (packetNo != expectedSeq) {
            Log.w(TAG, "包序号不匹配: expected=" + expectedSeq + ", received=" + packetNo);
            return new byte[]{NAK};
        }
        try {
            // The whole data area is stored, padding included; the padding is trimmed at EOT only
            // when a size is known.
            receivedData.write(data);
            expectedPacketNumber = expectedPacketNumber + 1;
            if (listener != null) {
                listener.onReceiveProgress(receivedData.size(), totalFileSize);
            }
            Log.d(TAG, "接收数据包 #" + packetNo + ", 已接收: " + receivedData.size() + " bytes");
            return new byte[]{ACK};
        } catch (IOException e) {
            Log.e(TAG, "写入数据失败", e);
            if (listener != null) {
                listener.onReceiveError("写入数据失败: " + e.getMessage());
            }
            return new byte[]{NAK};
        }
    }

    private byte[] processEndOfTransmission() {
        // EOT is also accepted when no header came first; the file name is then empty and the
        // whole buffer is delivered.
        Log.d(TAG, "文件传输: " + currentFileName + ", 接收 " + receivedData.size() + " bytes");
        byte[] fileData = receivedData.toByteArray();
        // 按文件头声明的大小裁剪尾部填充
        if (totalFileSize > 0 && fileData.length > totalFileSize) {
            // Example: with a declared size of 300, three 128-byte blocks give 384 bytes, which
            // are cut to 300.
            fileData = java.util.Arrays.copyOf(fileData, totalFileSize);
        }
        Log.d(TAG, "Ymodem传输成功完成，文件: " + currentFileName + "，接收字节数: " + fileData.length);
        // The file is finished, so the next block 0 is read as a header.
        expectedPacketNumber = 0;
        if (listener != null) {
            listener.onReceiveComplete(fileData);
        }
        return new byte[]{ACK};
    }

    /**
     * 构建文件信息包（Ymodem协议）
     *
     * @param fileName 文件名
     * @param fileSize 文件大小
     * @return 完整的数据包
     */
    public static byte[] buildFileInfoPacket(String fileName, int fileSize) {
        // 构建数据区：文件名 + 0x00 + 文件大小（ASCII字符串） + 0x00 + padding
        byte[] dataArea = new byte[PACKET_SIZE_128];
        // Write position in the data area; it ends just past the size digits.
        int pos = 0;

        // 文件名
        byte[] nameBytes = fileName.getBytes();
        // The name is capped at 108 bytes, which keeps at least 20 bytes for the NUL and the size
        // digits.
        int nameLen = Math.min(nameBytes.length, PACKET_SIZE_128 - 20); // 预留空间给文件大小
        System.arraycopy(nameBytes, 0, dataArea, pos, nameLen);
        pos += nameLen;
        dataArea[pos++] = 0x00; // 文件名结束标志

        // 文件大小（ASCII字符串）
        byte[] sizeBytes = String.valueOf(fileSize).getBytes();
        // Subtracting one more byte keeps at least one NUL after the size, which the receiver's
        // size scan stops on.
        int sizeLen = Math.min(sizeBytes.length, PACKET_SIZE_128 - pos - 1);
        System.arraycopy(sizeBytes, 0, dataArea, pos, sizeLen);
        pos += sizeLen;
        // 剩余填充0x00
        for (int i = pos; i < PACKET_SIZE_128; i++) {
            dataArea[i] = 0x00;
        }

        // 构建完整数据包
        return buildYmodemPacket(SOH, 0, dataArea);
    }

    /**
     * 构建空的文件信息包（表示传输结束）
     */
    public static byte[] buildEmptyFileInfoPacket() {
        byte[] dataArea = new byte[PACKET_SIZE_128];
        // An all-zero data area has an empty name, which processFileInfoPacket treats as the end
        // of the session.
        return buildYmodemPacket(SOH, 0, dataArea);
    }

    /**
     * 构建数据包，数据区大小为length，128字节用SOH，否则用STX
     */
    public static byte[] buildDataPacket(int packetNo, byte[] data, int offset, int length) {
        byte[] dataArea = new byte[length];

        // Example: with 300 bytes of data, offset 256 and length 128, 44 bytes are copied and 84
        // bytes of 0x1A follow.
        int copyLen = Math.min(data.length - offset, length);
        System.arraycopy(data, offset, dataArea, 0, copyLen);

        // 如果数据不足，用0x1A填充
        for (int i = copyLen; i < length; i++) {
            dataArea[i] = 0x1A;
        }

        // Any length other than 128 is sent with STX, using a data area of exactly that length.
        byte headerByte = (length == PACKET_SIZE_128) ? SOH : STX;
        return buildYmodemPacket(headerByte, packetNo, dataArea);
    }

    /**
     * 构建128字节数据包，不足部分以0x00填充
     */
    public static byte[] buildYmodem128Packet(int packetNo, byte[] chunk) {
        byte[] dataArea = new byte[PACKET_SIZE_128];
        if (chunk.length > PACKET_SIZE_128) {
            // Larger chunks are refused; smaller ones are padded with 0x00 here, not with 0x1A as
            // in buildDataPacket.
            throw new IllegalArgumentException("chunk too large");
        }
        System.arraycopy(chunk, 0, dataArea, 0, chunk.length);

        byte[] packet = new byte[3 + PACKET_SIZE_128 + 2];
        packet[0] = SOH;
        packet[1] = (byte) (packetNo & 0xFF);
        // Only the low byte of the complement is kept, so block 1 gets 0xFE.
        packet[2] = (byte) (~packetNo & 0xFF);
        System.arraycopy(dataArea, 0, packet, 3, PACKET_SIZE_128);

        int crc = calculateCRC16(dataArea, 0, PACKET_SIZE_128);
        packet[3 + PACKET_SIZE_128] = (byte) ((crc >> 8) & 0xFF);
        packet[3 + PACKET_SIZE_128 + 1] = (byte) (crc & 0xFF);
        return packet;
    }

    public static byte[] buildEndOfTransmissionPacket() {
        return new byte[]{EOT};
    }

    public static byte[] buildStartTransferRequest() {
        return new byte[]{C};
    }

    /**
     * 构建Ymodem数据包
     *
     * @param headerByte 包头字节
     * @param packetNo   包序号
     * @param dataArea   数据区
     * @return 完整数据包
     */
    public static byte[] buildYmodemPacket(byte headerByte, int packetNo, byte[] dataArea) {
        // 包格式：[包头][包序号][包序号取反][数据区][CRC高字节][CRC低字节]
        byte[] packet = new byte[3 + dataArea.length + 2];

        // 构建包头
        packet[0] = headerByte;
        packet[1] = (byte) (packetNo & 0xFF);
        // As in buildYmodem128Packet, a block number above 255 wraps to its low byte, and so does
        // its complement.
        packet[2] = (byte) (~packetNo & 0xFF);

        // 复制数据区
        System.arraycopy(dataArea, 0, packet, 3, dataArea.length);

        // 计算CRC校验和（只计算数据区）
        int crc = calculateCRC16(dataArea, 0, dataArea.length);
        // The CRC is stored high byte first, which is the order processDataPacket reads it in.
        packet[3 + dataArea.length] = (byte) ((crc >> 8) & 0xFF);
        packet[3 + dataArea.length + 1] = (byte) (crc & 0xFF);

        return packet;
    }

    /**
     * 计算CRC16校验和（Ymodem协议使用的多项式：0x1021）
     */
    private static int calculateCRC16(byte[] data, int offset, int length) {
        // CRC-16 with initial value 0 and polynomial 0x1021, processed most significant bit first.
        // Bits that shift above bit 15 never feed back into the 0x8000 test, so masking once at
        // the end is enough.
        int crc = 0x0000;
        int poly = 0x1021;

        for (int i = offset; i < offset + length; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int j = 0; j < 8; j++) {
                if ((crc & 0x8000) != 0) {
                    crc = (crc << 1) ^ poly;
                } else {
                    crc = (crc << 1);
                }
            }
        }

        return crc & 0xFFFF;
    }

    /**
     * 设置监听器
     */
    public void setListener(OnYmodemListener listener) {
        this.listener = listener;
    }

    /**
     * 重置接收状态
     */
    public void reset() {
        receivedData = new ByteArrayOutputStream();
        // A counter of 0 makes the next block 0 count as a file header.
        expectedPacketNumber = 0;
        currentFileName = "";
        totalFileSize = 0;
    }

    /**
     * 解析manifest内容，提取文件信息
     *
     * @param manifestContent manifest文件的字符串内容
     * @return 解析出的文件信息列表
     */
    public static List<OTAFileInfo> parseManifestContent(String manifestContent) {
        List<OTAFileInfo> files = new ArrayList<>();

        // Null or blank content gives an empty list, not null.
        if (manifestContent == null || manifestContent.trim().isEmpty()) {
            return files;
        }

        // 按行分割
        String[] lines = manifestContent.split("\n");

        for (String line : lines) {
            // trim removes a trailing "\r", so CRLF manifests parse the same way.
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }

            // 解析每行（3字段或6字段）
            OTAFileInfo info = OTAFileInfo.parseFromLine(line);
            if (info != null) {
                files.add(info);
            } else {
                Log.w(TAG, "解析行失败: " + line);
            }
        }

        Log.d(TAG, "解析到 " + files.size() + " 个文件信息");
        return files;
    }

    /**
     * 保存文件到指定路径
     *
     * @param fileData 文件数据
     * @param filePath 保存路径
     * @return 是否保存成功
     */
    public static boolean saveToFile(byte[] fileData, String filePath) {
        FileOutputStream fos = null;
        try {
            File file = new File(filePath);

            // 创建父目录
            File parentDir = file.getParentFile();
            if (parentDir != null && !parentDir.exists()) {
                // The result of mkdirs is not checked; if the directory is still missing, the
                // FileOutputStream constructor throws IOException and the method returns false.
                parentDir.mkdirs();
            }

            // 写入文件
            fos = new FileOutputStream(file);
            fos.write(fileData);
            fos.flush();

            Log.d(TAG, "文件保存成功: " + filePath);
            return true;
        } catch (IOException e) {
            Log.e(TAG, "保存文件失败: " + filePath, e);
            return false;
        } finally {
            if (fos != null) {
                try {
                    // The stream is closed on both the success and failure paths, and any
                    // exception from close is ignored.
                    fos.close();
                } catch (IOException e) {
                    // 忽略关闭异常
                }
            }
        }
    }
}
