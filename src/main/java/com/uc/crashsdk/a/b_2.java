/*
 * Stores strings in files in an XOR-encoded form and gzips files on request. Writing XORs the
 * content's bytes with the eight entries of key a in a cycle and appends two check bytes. Reading
 * reverses the XOR and accepts the data only when both check bytes match. The compression method
 * gzips a whole file in memory and writes the result to a path that a_2.a derives from the source
 * path and extension. It returns that path only when the write succeeds, and the original path
 * otherwise.
 */
package com.uc.crashsdk.a;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 加密文件存储管理类
 * 加密内容格式：{异或加密后的内容} {校验和与密钥第一位异或的结果} {校验和与密钥第二位异或的结果}
 */
public final class b_2 {

    /** 加密内容的主要密钥 */
    private static final int[] a = {0, 0, 0, 0, 0, 0, 0, 0};
    private static final int[] b = {0, 0, 0, 0, 0, 0, 0, 0};
    private static final int[] c = {0, 0, 0, 0, 0, 0, 0, 0};
    
	/**
	 * 将内容加密后写入文件，加密过程：
	 * 1. 删除已存在的文件并创建输出流
	 * 2. 使用密钥 a 加密内容
	 * 3. 写入加密后的内容到文件中
	 * 
	 * @return 写入结果，true：成功，false：失败
	 */
	public static boolean a(String path, String content) {
	    // 1.0 删除已存在的文件并创建输出流
		FileOutputStream target = null;
		// Any exception while deleting or opening the file goes to g_2.a and leaves target null,
		// which the check below turns into a false result.
		try {
		    File file = new File(path);
		    if (file.exists()) {
		        file.delete();
		    }
		    target = new FileOutputStream(file);
		} catch (Throwable e) {
		    g_2.a(e);
		}
		if (null == target) {
            return false;
        }
		// 2.0 使用密钥 a 加密内容
		byte[] encryptedContent = b(content.getBytes(), a);
		// b returns null when its key is not eight entries long or its loop throws. The stream
		// opened above must still be closed before returning.
		if (null == encryptedContent) {
			g_2.a(target);
			return false;
		}
		boolean result = false;
		try {
			// 3.0 写入加密后的内容到文件中
			target.write(encryptedContent);
			result = true;
		} catch (Throwable e) {
		    g_2.a(e);
		} finally {
		    g_2.a(target);
		}
		return result;
	}
	
	/**
	 * 使用 GZIP 压缩文件，成功时返回压缩后的文件路径，否则返回原路径
	 */
	public static String a(String srcPath, String compressExt, boolean canCompress) {
	    if (!canCompress) {
	        return srcPath;
	    }
	    
	    if (g_2.a(srcPath)) {
	        return srcPath;
	    }
	    
	    File file = new File(srcPath);
	    // Missing files and files over 3 * 1024 * 1024 = 3,145,728 bytes are left as they are, so
	    // a 3,145,729-byte file gets srcPath back unchanged.
	    if (!file.exists() || file.length() > (3 * 1024 * 1024)) { // 超过3M的文件不进行压缩
	        return srcPath;
	    }
	    
	    byte[] bufferBytes = g_2.e(file);
	    if (null == bufferBytes || bufferBytes.length <= 0) {
	        return srcPath;
	    }
	    
	    boolean compressReturn = false;
	    String compressPath = srcPath;
	    if (canCompress) { // 可以尝试压缩
	        ByteArrayOutputStream baos = null;
	        GZIPOutputStream gzipOut = null;
	        try {
	            baos = new ByteArrayOutputStream();
	            gzipOut = new GZIPOutputStream(baos);
	            gzipOut.write(bufferBytes);
	            baos.flush();
	        } catch (Throwable e) {
	            g_2.a(e);
	        } finally {
	            // Closing gzipOut writes the gzip trailer into baos. Closing a
	            // ByteArrayOutputStream has no effect, so toByteArray below still returns the
	            // complete compressed bytes.
	            g_2.a(baos);
	            g_2.a(gzipOut);
	        }
	        try {
                byte[] compressBuffer = baos.toByteArray();
                compressReturn = true;
                bufferBytes = compressBuffer;
            } catch (Throwable e) {
                g_2.a(e);
            }
            if (!compressReturn || null == bufferBytes || bufferBytes.length <= 0) {
                return srcPath;
            }
            compressPath = com.google.common.util.concurrent.a_2.a(srcPath, compressExt);
	    }
	    
	    if (compressReturn) {
	        boolean dealResult = true;
	        // 当压缩后的文件名和原始文件名称相同时，先写入临时文件
	        boolean createTempFile = false;
	        String writePath = compressPath;
	        // When the derived path equals the source file's name, writePath becomes a path
	        // derived from compressPath and ".tmp". That file then replaces the original by delete
	        // and rename.
	        if (compressPath.equals(file.getName())) {
	            createTempFile = true;
	            writePath = com.google.common.util.concurrent.a_2.a(compressPath, ".tmp");
	        }
	        File compressFile = new File(writePath);
	        if (!g_2.a(compressFile, bufferBytes)) {
                dealResult = false;
            } else if (createTempFile) {
                // 删除原文件并将临时文件重命名为原文件
                file.delete();
                compressFile.renameTo(file);
            }
	        if (dealResult) {
	            return compressPath;
	        }
	    }
	    return srcPath;
	}
	
	/**
	 * 从加密文件中读取内容，解密过程：
	 * 1. 校验文件存在
	 * 2. 从加密文件读取加密内容
	 * 3. 使用密钥 a 解密内容
	 * 4. 解密后，内容转为 String 对象
	 * 
	 * @return 解密后的内容，可能为 null
	 */
	public static String a(String path) {
		// 1.0 校验文件存在
	    File encryptedFile = new File(path);
		if (!encryptedFile.exists()) {
			return null;
		}
		FileInputStream source = null;
		try {
			// 2.0 从加密文件读取加密内容
			source = new FileInputStream(encryptedFile);
			// The buffer is sized from the file length. The stream is closed and set to null
			// before decoding, so the finally block does not close it a second time.
			byte[] readedData = new byte[(int)encryptedFile.length()];
			source.read(readedData);
			g_2.a(source);
			source = null;
			// 3.0 使用密钥 a 解密内容
			byte[] decryptedInfo = a(readedData, a);
			// a returns null when fewer than two bytes were read or the check bytes disagree. A
			// file of exactly two bytes decodes to an empty array and is also reported as null.
			if (null == decryptedInfo || decryptedInfo.length <= 0) {
				return null;
			}
			// 4.0 解密后，内容转为 String 对象
			if (((decryptedInfo[decryptedInfo.length - 1]) == 0x0a)) { // 去掉行尾换行符
				return new String(decryptedInfo, 0, decryptedInfo.length - 1);
			} else {
			    return new String(decryptedInfo);
			}
		} catch (Exception e) {
		    // 发生异常，返回 null
			g_2.a(e);
		} finally {
			g_2.a(source);
		}
		return null;
	}
	
	/**
     * 对源数据，添加两位校验码，使用单密钥加密方式，不支持偏移。
     * 加密过程：取一组密钥（一个int数组，每位都是1个0~255的数字）循环加密，
     * 加密时，对源数据与相应的密钥异或产生目标数据。在加密过程中，顺便将每个源字节取出来，进行异或运算，
     * 最后异或的结果与密钥第一位异或，作为第一位校验码，再与密钥第二位异或，作为第二位校验码，
     * 两位校验码分别放在数据的最后两位。
     * 
     * @param srcData 源数据
     * @param key 密钥
     * @return 处理后的数据
     */
    private static byte[] b(byte[] srcData, int[] key) {
        // Keys are indexed with i & 0x7, so only a key of exactly eight entries is accepted.
        if (null == srcData || null == key || 8 != key.length) {
            return null;
        }
        int length = srcData.length + 2; // 多出 2 是因为使用 2 个字节来校验正确性
        byte[] target = null;
        try {
            target = new byte[length];
            int checksum = 0;
            for (int i = 0; i < srcData.length; ++i) {
                // i & 0x7 cycles through the key, so byte 9 uses key[1]. For input bytes 0x41 0x42
                // the checksum is 0x03, and the trailer becomes 0x03 ^ key[0] followed by 0x03 ^
                // key[1]. Negative bytes sign-extend into checksum, but the 0xff mask keeps only
                // the low eight bits.
                target[i] = (byte)(srcData[i] ^ key[i & 0x7]);
                checksum ^= srcData[i];
            }
            target[srcData.length] = (byte)(((checksum ^ key[0]) & 0xff));
            target[srcData.length + 1] = (byte)(((checksum ^ key[1]) & 0xff));
        } catch (Exception e) {
            g_2.a(e);
            target = null;
        }
        return target;
    }
    
    /**
     * 对源数据，使用单密钥解密方式，不支持偏移。
     * 解密过程：取出一组密钥（一个int数组，每位都是1个0~255的数字）循环解密，
     * 解密时，对源数据与相应的密钥异或产生目标数据。在解密过程中，顺便将每个解密后的字节进行异或运算，
     * 最后异或的结果，再与密钥的前两位分别异或，与数据的最后两位校验码比较，用来判断解密数据的准确性。
     * 
     * @param srcData 源数据
     * @param key 密钥
     * @return 处理后的数据
     */
    private static byte[] a(byte[] srcData, int[] key) {
        // The last two bytes are the check bytes, so at least two bytes are required, and every
        // earlier byte is payload.
        if ((srcData.length - 0) < 2 || null == key || 8 != key.length) {
            return null;
        }
        int desDataLength = srcData.length - 2 - 0;
        byte[] desDate = null;
        try {
            desDate = new byte[desDataLength];
        } catch (Exception e) {
            g_2.a(e);
            return null;
        }
        int checksum = 0;
        for (int i = 0; i < desDate.length; ++i) {
            desDate[i] = (byte)(srcData[i + 0] ^ key[i & 0x7]);
            // Here the checksum is taken over the decoded bytes. For unchanged data these equal
            // the plain bytes b summed, so the check bytes match.
            checksum ^= desDate[i];
        }
        if (srcData[desDate.length + 0] != (byte)(((checksum ^ key[0]) & 0xff))
                || srcData[desDate.length + 1 + 0] != (byte)(((checksum ^ key[1]) & 0xff))) {
            return null;
        }
        return desDate;
    }
    
}
