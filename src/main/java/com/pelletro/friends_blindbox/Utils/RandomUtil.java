package com.pelletro.friends_blindbox.Utils;

import java.util.Random;

public class RandomUtil {
    /**
     * 获取 num 位随机字符串
     */
    public static String getRandomString(int num) {
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < num; i++) {
            // 62 is the length of str, so each index falls within 0..61 and every listed character
            // can be picked.
            int number = random.nextInt(62);
            buffer.append(str.charAt(number));
        }

        return buffer.toString();
    }
    /**
     * 获取 s1 到 num 之间的随机数
     */
    public static int getRandomNum(int s1, int num) {

        Random random = new Random();
         // Both ends are included; Random.nextInt throws IllegalArgumentException unless num >= s1.
         return random.nextInt(num - s1 + 1) + s1;

    }
}
