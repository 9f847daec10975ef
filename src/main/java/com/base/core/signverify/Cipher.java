/*
 * Builds two fixed strings at runtime instead of holding them as literals. Each public static
 * method creates a throwaway anonymous object whose toString fills a byte array and turns it into
 * a String. The two methods share no state, and neither depends on being called before the other.
 */
package com.base.core.signverify;

public class Cipher {
    public static String getPackage1() {
        return new Object() {
            int var;

            // Assembles the string from shifted integer constants
            public String toString() {
                var = 465516979;
                // Each element is a 32-bit constant shifted right with zero fill (>>>) and then
                // cast to byte, which keeps only the low 8 bits of the shifted value. new
                // String(buf) decodes the bytes with the platform default charset.
                byte[] buf = {(byte) (-1633729767 >>> 3), (byte) (-1710113363 >>> 10), (byte) (678284060 >>> 16),
                        (byte) (2090291684 >>> 15), (byte) (-250038695 >>> 7), (byte) (-107580118 >>> 18),
                        (byte) (-1219128380 >>> 23), (byte) (-1178679856 >>> 18), (byte) (248328856 >>> 21),
                        (byte) (-1787852201 >>> 16), (byte) (1718196828 >>> 1), (byte) (271346726 >>> 5),
                        (byte) (1057872854 >>> 13), (byte) (786494013 >>> 9), (byte) (-1319307962 >>> 14),
                        (byte) (-1708797367 >>> 22), (byte) (-1261686576 >>> 13), (byte) (-1023319152 >>> 3),
                        (byte) (-1842155464 >>> 15), (byte) (476431280 >>> 13), (byte) (-1124636873 >>> 8),
                        (byte) (943572668 >>> 23), (byte) (465516979 >>> 7)};
                return new String(buf);
            }
        }.toString();
    }

    /**
     * Works the same way as getPackage1, with its own 27-byte table, so it yields a different
     * string.
     */
    public static String getPackage2() {
        return new Object() {

            int var;

            // Assembles the string from shifted integer constants
            public String toString() {
                var = 1866036275;
                byte[] buf = {(byte) (241185175 >>> 7), (byte) (468698985 >>> 22), (byte) (86206791 >>> 11),
                        (byte) (224773499 >>> 13), (byte) (-481077420 >>> 4), (byte) (-1409345817 >>> 1),
                        (byte) (-1852988601 >>> 3), (byte) (305200006 >>> 15), (byte) (-1786088867 >>> 8),
                        (byte) (601174691 >>> 7), (byte) (-1886576475 >>> 13), (byte) (-1916963713 >>> 8),
                        (byte) (1768852357 >>> 6), (byte) (-309851127 >>> 18), (byte) (-1943562139 >>> 21),
                        (byte) (-684292176 >>> 20), (byte) (-680998129 >>> 9), (byte) (2108256501 >>> 11),
                        (byte) (1570292701 >>> 14), (byte) (1995913275 >>> 20), (byte) (1578951795 >>> 9),
                        (byte) (-1062902303 >>> 8), (byte) (-531394373 >>> 2), (byte) (-653445742 >>> 22),
                        (byte) (-929879649 >>> 11), (byte) (1924572123 >>> 15), (byte) (1866036275 >>> 24)};

                return new String(buf);
            }
        }.toString();
    }
}
