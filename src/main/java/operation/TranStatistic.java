/*
 * Scores mined frequent itemsets against the true ones, reading files of items:value lines with
 * comma-separated items and skipping blank lines. contract normalises keys to ascending order and
 * counts the overlap. It then calls standard12, which recounts each published itemset in the
 * space-separated original data and reports relative errors for pairs. Finally it prints
 * precision, recall and F-score.
 */
package operation;

import common.StrOperation;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TranStatistic {
	/**
	 * 将文件中的每一行按照数值的降序排列
	 * @param path
	 */
	public void sort(String path) {
		try {
			double totle = 0;
			int i=0;
			BufferedReader reader = new BufferedReader(new FileReader(path));
			Map<String,Double> map = new HashMap<String,Double>();
			
			String row = null;
			while((row = reader.readLine())!=null){
				row = row.trim();
				if(row.length()==0) continue;
				i++;
				String[] items = row.split(":");
				// Keys are normalised by strAscSort, so "b,a" and "a,b" merge into one entry with
				// the later value kept, while totle and i still count both lines.
				map.put(StrOperation.strAscSort(items[0].trim(), ","), Double.parseDouble(items[1].trim()));
				totle += Double.parseDouble(items[1].trim());
			}
			reader.close();
			
			List<Map.Entry<String, Double>> list = new ArrayList<Map.Entry<String, Double>>(map.entrySet()); 
			Collections.sort(list,new Comparator<Map.Entry<String, Double>>() {   
			    //desc排序  
			    public int compare(Map.Entry<String, Double> o1, Map.Entry<String, Double> o2) {   
			        return o2.getValue().compareTo(o1.getValue());
			    }   
			});
			
			// The file is reopened for writing only after every line is in memory and the reader
			// is closed, since FileWriter truncates it.
			FileWriter w = new FileWriter(path);
			for(Map.Entry<String, Double> item : list){
				w.write(item.getKey()+":"+item.getValue()+"\r\n");
			}
			w.close();
			System.out.println("averge: "+(totle/i));
			System.out.println(i);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 输出长度为2的项的相对误差及平均相对误差
	 * @param itemPath 加噪后的频繁项的存放路径
	 * @param dataPath 原数据的存放路径
	 */
	public void standard12(String itemPath, String dataPath) {
		try {
			//加噪后的项
			Map<String,Double> map1 = new HashMap<String,Double>();
			BufferedReader r = new BufferedReader(new FileReader(itemPath));
			String row = null;
			while( (row=r.readLine())!=null){
				row = row.trim();
				if(row.length()==0) continue;
				String[] infos = row.split(":");
				
				map1.put(infos[0].trim(),Double.parseDouble(infos[1].trim()));
			}
			r.close();
			
			//原数据计数统计
			Map<String,Double> map2 = new HashMap<String,Double>();
			r = new BufferedReader(new FileReader(dataPath));
			row = null;
			while( (row=r.readLine())!=null){
				row = row.trim();
				if(row.length()==0) continue;
				// Every data row weighs 1, so map2 ends with each itemset's true support.
				double weight = 1;
				for(String items:map1.keySet()){
					//增加比较项时，需要在split中加入相应的分隔符
					if(StrOperation.strContainAll(row, items," ",",")){
						if(map2.containsKey(items)){
							map2.put(items, map2.get(items)+weight);
						}else{
							map2.put(items, weight);
						}
					}
				}
			}
			r.close();
			
			List<Double> list = new ArrayList<Double>();
			double totle = 0;
			for(String items:map1.keySet()){
				// Itemsets never seen in the data are skipped, which keeps value2 above zero;
				// strLength counts commas, so only two-item sets are scored.
				if(map2.containsKey(items) && StrOperation.strLength(items,",")==2) {
					double value1 = map1.get(items);
					double value2 = map2.get(items);
					// E.g. noisy 110 against true 100 gives |110-100|/100 = 0.1.
					double curChange = (Math.abs(value1-value2))/value2;
					System.out.println(items+":"+value2+"--> "+value1+" : "+curChange);
					list.add(curChange);
					totle += curChange;
				}
			}
			
			Collections.sort(list, new Comparator<Double>(){
				public int compare(Double arg0, Double arg1) {
						return arg1.compareTo(arg0);
				}
			});
			// The median of the descending list, e.g. for 5 entries index ceil(3)-1=2.
			System.out.println("12-RE: "+(list.get((int)Math.ceil((list.size()+1)/2.0)-1)));
			// Divides by the scored pairs only.
			System.out.println("12-avg: "+(totle/list.size()));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 计算频繁模式挖掘的准确率、召回率、F-Score
	 * @param correctPath 真实频繁集路径
	 * @param publishPath 算法频繁集路径
	 * @param oriPath 原数据路径
	 */
	public void contract(String correctPath, String publishPath, String oriPath){
		try {
			//真实频繁项的读取
			Map<String,Double> map1 = new HashMap<String,Double>();
			BufferedReader r = new BufferedReader(new FileReader(correctPath));
			String row = null;
			while( (row=r.readLine())!=null){
				row = row.trim();
				if(row.length()==0) continue;
				String[] infos = row.split(":");
				
				// Sorting cells ascending makes keys from both files comparable whatever order the
				// items were written in.
				infos[0] = StrOperation.strAscSort(infos[0].trim(), ",") ;
				map1.put(infos[0],Double.parseDouble(infos[1].trim()));
			}
			r.close();

			//获得算法输出频繁项
			r = new BufferedReader(new FileReader(publishPath));
			Map<String,Double> map2 = new HashMap<String,Double>();
			row = null;
			int common = 0;
			while( (row=r.readLine())!=null){
				
				row = row.trim();
				if(row.length()==0) continue;
				String[] infos = row.split(":");
				infos[0] = StrOperation.strAscSort(infos[0].trim(), ",") ;
				// put returns null only the first time a key appears; a later duplicate just
				// overwrites the value.
				boolean first = map2.put(infos[0],Double.parseDouble(infos[1].trim())) == null;
				
				if (first && map1.containsKey(infos[0])) {
					// Counts each published itemset once, as map2 keeps one key for it.
					common++;
				}
			}
			r.close();
			
			// standard12 rereads publishPath without sorting keys; its lines print before the
			// scores.
			standard12(publishPath,oriPath);
			// Precision divides by distinct published itemsets and recall by distinct true ones;
			// e.g. 8 common of 10 published and 16 true gives 0.8, 0.5 and F-score 2*0.8*0.5/1.3 ≈
			// 0.615.
			double precision = (double)common/map2.size();
			double reCall = (double)common/map1.size();
			System.out.println("precision: "+precision);
			System.out.println("reCall: "+reCall);
			System.out.println("F-Score: "+ 2*precision*reCall/(precision+reCall));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	public static void main(String[] args) {
		TranStatistic tran = new TranStatistic();
		tran.contract(args[0], args[1], args[2]);
	}
	

}
