/*
 * Samples integer noise from a two-sided geometric distribution and real noise from a Laplace
 * distribution. Each inverts its cumulative distribution at one uniform draw from the shared
 * time-seeded generator rd, and each splits the budget pro evenly across k counts.
 */
package common;

import java.util.Random;

public class Distribution {
	static Random rd = new Random(System.currentTimeMillis());
	/**
	 * 产生满足几何（geometric）分布的随机数
	 * @param pro privacy budget
	 * @param k the number of counting
	 * @return geometric
	 */
	public static int geometric(double pro, int k){
		pro=Math.exp(pro/k);
		double _para = pro/(1+pro);
		double d = rd.nextDouble();
		int result = 0;
		double temp = 0;
		if(d<_para){
			temp = Math.log(d*(1+pro))/Math.log(pro);
			temp = temp-1; 
			result = (int)Math.ceil(temp);
		}else if(d>_para){
			temp = Math.log((1-d)*(1+pro));
			temp = -temp/Math.log(pro);
			result = (int)Math.ceil(temp);
		}else{
			result = 0;
		}
		return result;
	}
	
	public static double laplace(double pro, int k){
		double temp = 0;
		// The scale is k/pro, so halving the budget doubles the spread.
		pro = k/pro;
		double _para = 0.5;
		double a = rd.nextDouble();
		double result = 0;
		if(a<_para){
			temp = Math.log(2*a);
			temp = pro*temp;
			result = temp;
		}else if(a>_para){
			temp = Math.log(2-2*a);
			temp = -pro*temp;
			result = temp;
		}else{
			result = 0;
		}
		
		return result;
	}
	
}
