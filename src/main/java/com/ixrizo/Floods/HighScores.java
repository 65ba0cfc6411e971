/*
 * Keeps top-ten tables for three sizes in one map keyed like "medium_3" and stores them as an XML
 * string under a preference key built from variant. The constructor loads that string or, if none
 * is stored, zeroes all slots and saves. submitScore changes only the map, so callers must call
 * save to keep its result.
 */
package com.ixrizo.Floods;

import com.ixrizo.Floods.engine.ResourceUtils;
import com.ixrizo.Floods.engine.XmlSettings;

import java.util.HashMap;

public class HighScores {
	private final String prefix = "BestResults";
	int variant;
	private HashMap<String, Long> scores = null;
	
	/**
	 * Long.decode accepts decimal, hex and octal forms. Any exception, including one from null
	 * input, yields 0.
	 */
	private Long parseScore(String in) {
		try {
			return Long.decode(in);
		} catch (Exception e) {
			
		}
		
		return new Long(0);
	}
	
	private void initDefaults() {
		if(null != scores) {
			for(int i = 0; i < 10; i++) {
				String key = "small_" + i;
				scores.put(key, new Long(0));
				key = "medium_" + i;
				scores.put(key, new Long(0));
				key = "big_" + i;
				scores.put(key, new Long(0));
			}
				
			save();
		}
	}
	
	private String toXml() {
		StringBuffer value = new StringBuffer();
		value.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<tappuzzle>\n");
		if(null != scores) {
			String key = "";
			for(int i = 0; i < 10; i++) {
				key = "small_" + i;
				Long score = new Long(0);
				if(scores.containsKey(key)) {
					score = scores.get(key);
				}
			
				value.append("<" + key + " value=\"" + score + "\" />\n");
				
				key = "medium_" + i;
				score = new Long(0);
				if(scores.containsKey(key)) {
					score = scores.get(key);
				}
			
				value.append("<" + key + " value=\"" + score + "\" />\n");
				
				key = "big_" + i;
				score = new Long(0);
				if(scores.containsKey(key)) {
					score = scores.get(key);
				}
			
				value.append("<" + key + " value=\"" + score + "\" />\n");
			}
		}
		
		value.append("</tappuzzle>\n");
		
		return value.toString();
	}
	
	/**
	 * Returns false when nothing is stored, which makes the constructor write defaults. Otherwise
	 * all 30 slots are overwritten, with values that can't be parsed becoming 0.
	 */
	private boolean load() {
		if(null != scores) {
			String serialized = ResourceUtils.getPreference(getKey());
			if(0 == serialized.length()) {
				return false;
			}
			XmlSettings data = new XmlSettings();
			data.parse(serialized);
			
			for(int i = 0; i < 10; i++) {
				String key = "small_" + i;
				Long score = parseScore(data.getAttributeValue(key, "value"));
				scores.put(key, score);
				key = "medium_" + i;
				score = parseScore(data.getAttributeValue(key, "value"));
				scores.put(key, score);
				key = "big_" + i;
				score = parseScore(data.getAttributeValue(key, "value"));
				scores.put(key, score);
			}
			
			return true;
		}
		
		return false;
	}
	
	/**
	 * Difficulty 0, 1 or 2 selects the table. Any other difficulty, or an index with no stored
	 * slot such as 10 or -1, returns 0.
	 */
	public Long getScore(int difficulty, int index) {
		String key = null;
		
		switch(difficulty) {
		case 0:
			key = "small";
			break;
		case 1:
			key = "medium";
			break;
		case 2:
			key = "big";
			break;
		}
		
		if(null == key) {
			return new Long(0);
		}
		
		key += "_" + index;
		
		if(!scores.containsKey(key)) {
			return new Long(0);
		}
		
		return scores.get(key);
	}
	
	public HighScores(int variant) {
		scores = null;
						
		this.variant = variant;
			
		scores = new HashMap<String, Long>();
		if(!load()) {
			initDefaults();
		}
	}
	
	public String getKey() {
		return prefix + "_" + variant;
	}
	
	/**
	 * Scans from rank 0 for the first entry strictly below score, so a tie ranks after the
	 * existing equal scores. Returns false if there is no such rank, a slot is missing or the
	 * difficulty is unknown, and otherwise true, inserting the score only when setScore is set.
	 */
	public boolean submitScore(Long score, int difficulty, boolean setScore) {
		String key = null;
		int i = 0;
		
		switch(difficulty) {
		case 0:
			key = "small";
			break;
		case 1:
			key = "medium";
			break;
		case 2:
			key = "big";
			break;
		}
		
		if(null == key) {
			return false;
		}
		
		for (i = 0; i < 10; i++) {
			String tmpkey = key + "_" + i;
			if(!scores.containsKey(tmpkey)) {
				return false;
			}
			
			if(scores.get(tmpkey) < score) {
				break;
			}
		}
		
		if(10 == i) {
			return false;	
		}
		
		if(setScore) {
			// Shift lower entries down by one to make room
			if(i < 9) {
				// Example: inserting at i = 2 copies slot 8 to 9, then 7 to 8, down to 2 to 3, so
				// the old rank 9 is dropped. Going bottom-up moves each value before it can be
				// overwritten.
				for(int j = 8; j >= i; j--) {
					String tmpkey = key + "_" + j;
					Long tmpval = scores.get(tmpkey);
					if(null == tmpval) {
						tmpval = new Long(0);
					}
					
					int val = j+1;
					String nextKey = key + "_" + val;
					scores.put(nextKey, tmpval);
				}
			}
			
			String newKey = key + "_" + i;
			scores.put(newKey, score);
		}
		
		return true;
	}
	
	public void save() {
		ResourceUtils.putPreference(getKey(), toXml());
	}
}
