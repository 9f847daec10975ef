/*
 * Checks in the background whether the running app's signing certificate matches an expected
 * token, and sends a broadcast when it does not. check starts a thread that waits five seconds and
 * then calls checkInner. checkInner compares a token built by generateToken against the lines that
 * readTokenList reads from an asset. generateToken hashes the package name and the certificate
 * fingerprint from getSha1. Most framework and JDK calls are made through reflection, using class,
 * method and field names supplied by XText.
 */
package com.base.core.x;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class XJava {
    /**
     * Returns at once. The class lock is held only while the thread is created and started, so
     * callers never wait on the five-second delay.
     */
    public static synchronized void check (final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(5000);
                checkInner(context);
            }
        }).start();
    }

    /**
     * Because it is static synchronized, concurrent checks run one at a time. Every exception is
     * caught and printed, so a failed lookup ends the check silently and sends no broadcast.
     */
    private static synchronized void checkInner(Context context) {
        ArrayList<String> tokenList = readTokenList(context);
        String token = generateToken(context);
        try {
            Class<?> arrayListClazz = Class.forName(XText.getArrayListClassName());
            Class<?> objectClazz = Class.forName(XText.getObjectClassName());
            Method containsMethod = arrayListClazz.getDeclaredMethod(XText.getContainsMethodName(), objectClazz);

            // The call uses the method found by name from XText that takes one Object, and its
            // boolean result picks the branch. An empty list, or an empty token from
            // generateToken, leads to the false branch whenever that method does not match.
            boolean flag = (boolean) containsMethod.invoke(tokenList, new Object[]{token});
            if (!flag) {
                XLog.E("error");
                Class<?> contextClazz = Class.forName(XText.getContextClassName());
                Class<?> intentClazz = Class.forName(XText.getIntentClasssName());
                Class<?> receiverClazz = Class.forName(XText.getXReceiverName());
                Method sendBroadcastMethod = contextClazz.getDeclaredMethod(XText.getSendBroadcastMethodName(), intentClazz);
                // Uses the constructor taking (context class, Class), so the object sent carries
                // the context and the class named by XText.getXReceiverName.
                Constructor intentConstructor = intentClazz.getConstructor(contextClazz, Class.forName(XText.getClassClassName()));
                Object object = intentConstructor.newInstance(new Object[]{context, receiverClazz});
                sendBroadcastMethod.invoke(context, new Object[]{object});
                // This sleep runs while the class lock is held, so any other checkInner call waits
                // at least 20 seconds.
                SystemClock.sleep(20000);
            } else {
                XLog.I("ok");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty list if the asset cannot be opened. If reading fails partway through, it
     * returns the lines read so far.
     */
    private static ArrayList<String> readTokenList(Context context) {
        ArrayList<String> list = new ArrayList<>();
        InputStream inputStream = null;
        try {
            Class<?> contextClazz = Class.forName(XText.getContextClassName());
            Method getAssetsMethod = contextClazz.getDeclaredMethod(XText.getGetAssetsMethodName());
            Object assetManager = getAssetsMethod.invoke(context);

            Class<?> assetManagerClazz = Class.forName(XText.getAssetManagerClassName());
            Method openMethod = assetManagerClazz.getDeclaredMethod(XText.getOpenMethodName(), String.class);
            inputStream = (InputStream) openMethod.invoke(assetManager, XText.getAssetFileName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (inputStream == null) {
            return list;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are kept exactly as read, without trimming, so stray spaces in the asset
                // stop a line from equalling the token.
                list.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    // Closing the reader also closes the asset stream it wraps.
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    private static String generateToken(Context context) {
        String packageName = context.getPackageName();
        // If getSha1 returns null, the concatenation below inserts the text "null" in its place
        // rather than failing.
        String signaturesSha1 = getSha1(context, packageName);
        final char[] HEX_BYTE = new char[]{
                '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };
        String seedString = XText.getTokenPrefix() + packageName + "#" + signaturesSha1 + XText.getTokenSuffix();
        int textLen = seedString.length();
        int remainder = textLen % 3;
        // This flag is true when the seed length is divisible by 3, whatever its name suggests.
        boolean isOdd = (remainder == 0);
        StringBuilder temp = new StringBuilder();
        // Scrambles each character and encodes it as a 4-digit hex group padded with a derived character
        for (int i = 0; i < textLen; i++) {
            // Worked example: with textLen 10, remainder is 1 and the flag is false. For i = 0 and
            // character 'A' (65), value = (65 + 9) * 2 = 148, and c = 148 - 0 = 148.
            int value = (seedString.charAt(i) + (textLen - 1 - i)) * (remainder + 1);
            int c;
            int i1 = i % 3;
            if (i1 == 0) {
                int i2 = i % 5;
                if (isOdd) {
                    c = value + i2;
                } else {
                    c = value - i2;
                }
            } else if (i1 == 1) {
                int i2 = i % 4;
                if (isOdd) {
                    c = value - i2;
                } else {
                    c = value + i2;
                }
            } else {
                if (isOdd) {
                    c = value - i1;
                } else {
                    c = value + i1;
                }
            }
            // c % 15 gives an index from 0 to 14, so 'F' is never used as padding. For c = 148 the
            // index is 13, so the pad character is 'D'. 148 is hex 94, which is padded to DD94.
            char padChar = HEX_BYTE[c % 15];
            // Masking keeps only the low 16 bits, so each group has at most four hex digits before
            // padding.
            String hexString = java.lang.Integer.toHexString(c & 0xFFFF);
            while (hexString.length() < 4) {
                hexString = padChar + hexString;
            }
            temp.append(hexString);
        }
        // Uppercases the letters from toHexString. The pad characters are already uppercase.
        temp = new StringBuilder(temp.toString().toUpperCase());

        byte[] realBytes = null;
        try {
            Class<?> messageDigestClazz = Class.forName(XText.getMessageDigestClassName());
            Method getInstanceMethod = messageDigestClazz.getDeclaredMethod(XText.getGetInstanceMethodName(), String.class);
            Object messageDigest = getInstanceMethod.invoke(null, XText.getMd5Name());
            Class<?> byteArrayClazz = Class.forName(XText.getByteArrayClassName());
            Method digestMethod = messageDigestClazz.getDeclaredMethod(XText.getDigestMethodName(), byteArrayClazz);
            // getBytes() uses the platform default charset. The group text is hex only, so the
            // bytes are its ASCII codes.
            byte[] inpuByte = temp.toString().getBytes();
            Object object = digestMethod.invoke(messageDigest, new Object[]{inpuByte});
            realBytes = (byte[]) object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (realBytes == null) {
            // An empty string, not null, tells the caller that hashing failed.
            return "";
        }
        temp = new StringBuilder();
        for (byte realByte : realBytes) {
            // Each digest byte becomes two lowercase hex digits, with a leading zero for values
            // below 16.
            String s = Integer.toHexString(realByte & 0xff);
            if (s.length() == 1) {
                s = "0" + s;
            }
            temp.append(s);
        }
        return temp.toString();
    }

    /**
     * Returns null when the context is null, the package name is empty, or any reflective step or
     * digest fails. Callers must handle that null.
     */
    private static String getSha1(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        byte[] signaturesBytes = null;
        try {
            Class<?> contextClazz = Class.forName(XText.getContextClassName());
            Method getPackageManagerMethod = contextClazz.getDeclaredMethod(XText.getGetPackageManagerMethodName());
            Object packageManager = getPackageManagerMethod.invoke(context);
            Class<?> packageManagerClazz = packageManager.getClass();
            Method getPackageInfoMethod = packageManagerClazz.getDeclaredMethod(XText.getGetPackageInfoMethodName(), String.class, int.class);
            // GET_SIGNATURES is passed so that the returned package info has its signatures field
            // filled in.
            Object packageInfo = getPackageInfoMethod.invoke(packageManager, packageName, PackageManager.GET_SIGNATURES);
            Class<?> packageInfoClazz = packageInfo.getClass();
            Field signaturesField = packageInfoClazz.getDeclaredField(XText.getSignaturesFieldName());
            Object signaturesObject = signaturesField.get(packageInfo);

            Class<?> reflectArrayClazz = Class.forName(XText.getReflectArrayClassName());
            Class<?> objectClazz = Class.forName(XText.getObjectClassName());
            Method getMethod = reflectArrayClazz.getDeclaredMethod(XText.getGetMethodName(), objectClazz, int.class);
            // Index 0 is passed, so only the first entry of the signatures array is used, and an
            // app signed with several certificates is checked against its first one only.
            Object getObject = getMethod.invoke(null, signaturesObject, 0);

            Class<?> signatureClazz = getObject.getClass();
            Method toByteArrayMethod = signatureClazz.getDeclaredMethod(XText.getToByteArrayMethodName());
            Object resultObject = toByteArrayMethod.invoke(getObject);
            signaturesBytes = (byte[]) resultObject;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (signaturesBytes == null) {
            return null;
        }
        byte[] resultBytes = null;
        try {
            Class<?> messageDigestClazz = Class.forName(XText.getMessageDigestClassName());
            Method getInstanceMethod = messageDigestClazz.getDeclaredMethod(XText.getGetInstanceMethodName(), String.class);
            Object messageDigest = getInstanceMethod.invoke(null, XText.getSHA1Name());
            Class<?> byteArrayClazz = Class.forName(XText.getByteArrayClassName());
            Method digestMethod = messageDigestClazz.getDeclaredMethod(XText.getDigestMethodName(), byteArrayClazz);
            Object object = digestMethod.invoke(messageDigest, new Object[]{signaturesBytes});
            resultBytes = (byte[]) object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (resultBytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < resultBytes.length; i++) {
            // Output example: digest bytes {0x0A, 0xFF} become "0A:FF". Each byte becomes two
            // uppercase hex digits, and colons go only between bytes.
            String s = java.lang.Integer.toHexString(resultBytes[i] & 0xFF);
            if (s.length() == 1) {
                s = "0" + s;
            }
            sb.append(s.toUpperCase());
            if (i != resultBytes.length - 1) {
                sb.append(":");
            }
        }

        return sb.toString();
    }
}
