package common;

public class Calculation {
	/**
	 * 计算组合数 C(maxCardinality, i)
	 * @param maxCardinality 元素总数
	 * @param i 选取的元素个数
	 * @return 组合数，i 大于 maxCardinality 时返回 0
	 */
	public static double calculateFCT(int maxCardinality, int i){
		// Choosing more items than exist gives no combinations, so 0 is returned before the
		// product loop.
		if(i>maxCardinality){
			return 0.0;
		}else if(i==maxCardinality || i==0 ){
			return 1.0;
		}else{
			double num = 1;  
			// Multiplies the i largest factors first, e.g. C(5,2): 5*4=20, then divided by 2 gives
			// 10.
			for(int j=maxCardinality;j>=maxCardinality-i+1;j--){  
				num *= j;  
			}  
			while(i>1){  
				num /= i;
				i--;
			} 
			return Math.round(num);
		}
	}
}
