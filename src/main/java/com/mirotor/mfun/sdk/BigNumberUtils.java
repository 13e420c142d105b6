/*
 * Scales values by ten million with BigDecimal: dividing to a double, or multiplying two ints and
 * then dividing or multiplying by ten million.
 */
package com.mirotor.mfun.sdk;

import java.math.BigDecimal;

public class BigNumberUtils {

    public static final BigDecimal M7 = BigDecimal.valueOf(10000000L);

    public static double divide7(BigDecimal n){
        // Keeps 18 decimal places rounding half down before converting; 25000000 yields 2.5.
        return n.divide(M7,18,BigDecimal.ROUND_HALF_DOWN).doubleValue();
    }

    public static BigDecimal divide7(int n, int n1){
        BigDecimal a = BigDecimal.valueOf(n).multiply(BigDecimal.valueOf(n1));
        // Exact division; n=3, n1=5 gives 15 / 10000000 = 0.0000015.
        return a.divide(M7);
    }

    public static BigDecimal multiply7(int n, int n1){
        BigDecimal a = BigDecimal.valueOf(n).multiply(BigDecimal.valueOf(n1));
        return a.multiply(M7);
    }
}
