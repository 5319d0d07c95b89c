/*
 * Picks a random index from a list of weights. getRandomIndex divides each weight by their total
 * and lays these shares end to end on [0, 1]. It then returns the index whose slice holds one
 * uniform draw; main prints 100 sample draws.
 */
package com.galrizo.activity.base.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LotteryProbabilityUtil {

	public static void main(String[] args) {
		List<BigDecimal> rates = new ArrayList<BigDecimal>();
		rates.add(new BigDecimal("0.01"));
		rates.add(new BigDecimal("0.2"));
		rates.add(new BigDecimal("0.3"));
		rates.add(new BigDecimal("0.2"));
		rates.add(new BigDecimal("0.2"));
		rates.add(new BigDecimal("0.09"));
		
		for(int i=0; i<100; i++) {
			int index = getRandomIndex(rates);
			System.out.println(index);
		}
	}
	
	/**
     * 根据概率算出要获得奖品的索引下标
     * @param rates 概率列表
     * @return
     */
    public static int getRandomIndex(List<BigDecimal> rates){
        // 计算所有概率之和
    	int i = 0;
        Random random = new Random();
        BigDecimal ranNum = new BigDecimal(random.nextDouble());
        // A zero total makes the divide below throw ArithmeticException.
        BigDecimal sumRate = new BigDecimal("0.0");
        for(BigDecimal rate : rates){
        	sumRate = sumRate.add(rate);
        }
 
        // 计算每个奖品的出现概率
        BigDecimal minVal = new BigDecimal("0.0");
        BigDecimal maxVal = new BigDecimal("0.0");
        // With the weights in main (total 1.0), the slices are [0, 0.01], (0.01, 0.21], (0.21,
        // 0.51] and so on, so a draw of 0.25 returns 2.
        for(i=0; i<rates.size(); i++) {
            BigDecimal rangeVal = rates.get(i).divide(sumRate, 6, BigDecimal.ROUND_HALF_UP);
            maxVal = minVal.add(rangeVal);
            boolean aboveMin = false;
            // Only the first slice includes its lower bound, so a draw of exactly 0 gives index 0
            // and every shared boundary belongs to the lower slice.
            if(i == 0) {
                aboveMin = (minVal.compareTo(ranNum) <= 0);
            }
            else {
                aboveMin = (minVal.compareTo(ranNum) < 0);
            }
            if(aboveMin && ranNum.compareTo(maxVal) <= 0) {
                return i;
            }
            minVal = minVal.add(rangeVal);
        }
 
        // Reached when no slice holds the draw, for example when the list is empty.
        throw new RuntimeException("Get Random Index Error");
    }

}
