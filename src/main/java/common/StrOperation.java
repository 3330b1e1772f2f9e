/*
 * Treats a string as a list of cells separated by a delimiter and offers set-like operations on
 * such lists: containment, equality, counting, sorting, removal and random picking. Containment
 * checks wrap both strings in the delimiter so only whole cells match. The delimiter goes to split
 * or Pattern as a regular expression, and a trailing "+" lets a run of delimiters act as one.
 */
package common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 按分隔符处理字符串的工具方法
 * 
 */
public class StrOperation {
	/**
	 * 返回str中出现的所有字符（character）的set，分隔符为split
	 */
	public static HashSet<String> charsOccurredSet(String str, String split){
		HashSet<String> result = new HashSet<String>();
		String[] chars = str.split(split);
		result.addAll(Arrays.asList(chars));
		return result;
	}
	
	/**
	 * 返回str中出现的所有字符（character）的map，分隔符为split
	 */
	public static HashMap<String, Integer> charsOccurredMap(String str, String split){
		HashMap<String, Integer> result = new HashMap<String, Integer>();
		String[] chars = str.split(split);
		
		// Each repeat of a cell adds one, e.g. "a b a" split on " " gives a=2, b=1.
		for(String ch:chars){
			if(result.containsKey(ch)){
				result.put(ch, result.get(ch)+1);
			}else{
				result.put(ch, 1);
			}
		}
		return result;
	}
	
	/**
	 * @param pattern: 目标串
	 * @param content: 查询串
	 * @return 查询串在目标串中的每一项都被目标串包含则返回 true， 否则返回 false
	 */
	public static boolean strContainAll(String pattern, String content, String delimiter){
		if(pattern == null || pattern.length()==0) return false;
		if(content==null || content.length()==0) return true;
		// Appending "+" makes a run of delimiters, such as two spaces, one split point.
		String[] cells = content.split(delimiter+"+");
		boolean contain = true;
		for(String cell:cells){
			// Wrapping both sides stops partial matches: " ab cd " contains " ab ", but " abc "
			// does not.
			if( !(delimiter+pattern+delimiter).contains(delimiter+cell+delimiter)){
				contain = false;
				break;
			}
		}
		return contain;
	}
	
	/**
	 * @param pattern: 目标串
	 * @param content: 查询串
	 * @return 查询串在目标串中的每一项都被目标串包含则返回 true， 否则返回 false
	 */
	public static boolean strContainAll(String pattern, String content, String delimiter1, String delimiter2){
		if(pattern == null || pattern.length()==0) return false;
		if(content==null || content.length()==0) return true;
		// Content cells are split on delimiter2 while pattern cells are bounded by delimiter1, so
		// a comma itemset can be tested against a space-separated row.
		String[] cells = content.split(delimiter2+"+");
		boolean contain = true;
		for(String cell:cells){
			if( !(delimiter1+pattern+delimiter1).contains(delimiter1+cell+delimiter1)){
				contain = false;
				break;
			}
		}
		return contain;
	}
	
	/**
	 * @param pattern: 目标串
	 * @param content: 查询串
	 * @return 查询串在目标串包含则返回 true, 否则返回 false
	 */
	public static boolean strContain(String pattern, String content, String delimiter){
		if(pattern == null || pattern.length()==0) return false;
		if(content==null || content.length()==0) return true;
		// content is matched as one contiguous run of cells, so "ab cd" is found in "x ab cd" but
		// not in "cd ab".
		if( (delimiter+pattern+delimiter).contains(delimiter+content+delimiter))
			return true;
		else
			return false; 
	}
	
	/**
	 * 判断两个串是否相同，只比较分隔符分隔的字串
	 */
	public static boolean strEqual(String pattern, String content, String delimiter){
		if(pattern == null && content == null) return true;
		// Two empty strings compare unequal, since strContainAll rejects an empty pattern before
		// it looks at content; with one side null the result is false.
		if(strContainAll(pattern, content, delimiter) &&  strContainAll(content, pattern, delimiter)) 
			return true;
		else
			return false;
	}
	
	/**
	 * 返回字串的长度，按照分隔符的个数+1
	 */
	public static int strLength(String content, String delimiter){
		if(content==null || content.length() == 0) return 0;
		if(delimiter==null || delimiter.length() == 0) return 1;
		
		// Each regex match is counted, so "a,b,c" with "," has 2 matches and length 3, and "a,,b"
		// has length 3 too.
		Matcher m = Pattern.compile(delimiter).matcher(content);
		int len = 0;
		while(m.find()){
			len++;
		}
		return len + 1;
	}
	
	/**
	 * 串降序排列，按照分隔符内的cell排列
	 */
	public static String strDescSort(String content, String delimiter){
		if(content==null || content.length() == 0 || delimiter==null || delimiter.length() == 0) return content;
		List<String> cellList = new ArrayList<String>( Arrays.asList(content.split(delimiter)) );
		Collections.sort(cellList, new Comparator<String>() {
			//descent order
			public int compare(String o1, String o2) {
				return o2.compareTo(o1);
			}
		});
		String result = null;
		for(String cell : cellList){
			if(result==null){
				result = cell;
			}else{
				result = result + delimiter + cell;
			}
		}
		return result;
	}
	
	/**
	 * 串升序排列，按照分隔符内的cell排列
	 */
	public static String strAscSort(String content, String delimiter){
		if(content==null || content.length() == 0 || delimiter==null || delimiter.length() == 0) return content;
		List<String> cellList = new ArrayList<String>( Arrays.asList(content.split(delimiter)) );
		Collections.sort(cellList, new Comparator<String>() {
			//asc order
			public int compare(String o1, String o2) {
				return o1.compareTo(o2);
			}
		});
		// E.g. "b,a,c" becomes "a,b,c"; TranStatistic uses this ascending form to make itemset
		// keys order-independent.
		String result = null;
		for(String cell : cellList){
			if(result==null){
				result = cell;
			}else{
				result = result + delimiter + cell;
			}
		}
		return result;
	}
	
	/**
	 * @param str1: 被减数
	 * @param str2: 减数
	 * @return 从str1中去除str2 的结果
	 */
	public static String strMinus(String str1, String str2,String delimiter,String sp){
		if(str2==null) return str1;
		String[] items = str2.split(sp+"+");
		// Wrapping str1 lets its first and last cells match too, e.g. "ab cd ef se" minus "ab cd"
		// goes to " cd ef se ", then " ef se ", and the trims below give "ef se".
		str1 = delimiter+str1+delimiter;
		for(String item:items){
			item = delimiter+item+delimiter;
			
			int index = str1.indexOf(item);
			if(index!=-1){
				str1 = str1.replaceAll(item, delimiter);
			}
		}
		int index = str1.indexOf(delimiter);
		if(index==0){
			str1 = str1.substring(1);
		}
		index = str1.lastIndexOf(delimiter);
		if(index==(str1.length()-1)){
			str1 = str1.substring(0,str1.length()-1);
		}
		return str1;
	}
	
	public static double toDouble(String str) {
		String[] data = str.split("/");
		// A string with no "/" returns 1; "3/4" returns 0.75 because the cast makes the division
		// double.
		if(data.length < 2) return 1;
	    return (double) Integer.parseInt(data[0].trim()) / Integer.parseInt(data[1].trim());
	  }
	
	public static void main(String[] args){
		
		System.out.println(strMinus("ab cd ef se", "ab cd"," "," "));
	}
	
	/**
	 * @param itemSet 每一项的分隔符为 ch
	 * @param limitLen 选取 limitLen 项
	 * @param ch 分隔符
	 * @return 从itemSet中随机选择limitLen项，选出的项互不重复
	 */
	public static String randomPick(String itemSet, int limitLen, String ch) {
		
		if(limitLen<=0) return null;
		StringBuffer result = new StringBuffer();
		List<String> itemList = new ArrayList<String>(Arrays.asList(itemSet.split(ch+"+")));
		int len = itemList.size();
		Random rd = new Random(System.currentTimeMillis());
		while(len>0 && limitLen>0){
			int randomInt = rd.nextInt(len);
			// Removing each chosen cell from itemList means no cell is picked twice; if limitLen
			// exceeds the cell count, all cells come back in random order.
			result.append(itemList.remove(randomInt)).append(ch);
			limitLen--;
			len--;
		}
		return result.substring(0, result.length()-1);
	}
}
