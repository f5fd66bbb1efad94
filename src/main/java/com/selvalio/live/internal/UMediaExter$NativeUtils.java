/*
 * Groups static helpers used around the native media code: hashing, native library loading, an API
 * level check and a DNS lookup. resolveDns builds a list of servers, first the device's own read
 * from Android system properties through reflection, then two public fallbacks. It sends one query
 * to the first server in that list and returns the answer strings, logging each step.
 */
package com.selvalio.live.internal;

import android.os.Build;

import com.selvalio.common.logger.DebugLog;
import com.selvalio.common.util.Md5;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.c.a.ax;
import org.c.a.cd;
import org.c.a.cs;
import org.c.a.de;
import org.c.a.k;

public class UMediaExter$NativeUtils {
	
	UMediaExter$NativeUtils() {
	}
	
	/**
	 * The three parts are joined with no separator, so ("a","bc",s) and ("ab","c",s) hash the
	 * same.
	 */
	public synchronized static String computeMd5(String ak, String nonce, String secret) {
		return Md5.getMD5ofStr(ak + nonce + secret);
	}
	
	public void loadLibrary(String libName) throws UnsatisfiedLinkError, SecurityException {
		System.loadLibrary(libName);
	}
	
	public static boolean isApi16OrAbove() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	}
	
	public static List resolveDns(String question, int types) {
		List resolvers = new ArrayList();
		
		try {
			Class clazz = Class.forName("android.os.SystemProperties");
			Method getMethod = clazz.getMethod("get",new Class[]{String.class});
			// The four properties are read in order. Null, empty and repeated values are skipped,
			// and a reflection failure keeps whatever was read before it.
			String[] keys = new String[]{"net.dns1", "net.dns2", "net.dns3", "net.dns4"};
			for (int i = 0; i < keys.length; ++i) {
				String props = (String)getMethod.invoke(null, new Object[]{keys[i]});
				if (props != null && !"".equals(props) && !resolvers.contains(props))
					resolvers.add(props);
			}
		} catch (ClassNotFoundException e1) {
			e1.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		
		DebugLog.i("USecretUtil", resolvers.toString());
		
		//fall back to public resolvers
		resolvers.add("8.8.8.8");
		resolvers.add("208.67.222.222");
		
    	String resolver = (String)resolvers.get(0);
    	DebugLog.i("USecretUtil", "resolver:" + resolver + ", question:" + question + ", qtype:1");
    	
    	StringBuilder sb = new StringBuilder();
    	k cache = new k();
    	List answers = new ArrayList();
    	
    	try {
	    	// Record type 1 is an A record in DNS.
	    	ax lookup = new ax(question, 1);
	    	cs res = new cs(resolver);
	    	res.a(false);
	    	lookup.a(cache);
	    	lookup.a(res);
	    	cd[] records = lookup.d();
	    	sb.append("Answers: " + records.length + "\n");
	    	for (int j = 0; j < records.length; ++j) {
	    		sb.append(records[j].toString());
	    		DebugLog.i("USecretUtil", records[j].i());
	    		// Each entry's i() string is collected as an answer, while the full toString()
	    		// goes only into the log text.
	    		answers.add(records[j].i());
	    		sb.append("\n");
	    	}
    	} catch (de e) {
    		sb.append("TextParseException: " + e.toString());
    	} catch (UnknownHostException e) {
    		sb.append("Resolver not found: " + e.toString());
    	} catch (Exception e) {
    		sb.append("UnkownException: " + e.getMessage());
    	}
    	// Runs whether the query succeeded or failed.
    	cache.a();
    	DebugLog.i("USecretUtil", sb.toString());
    	return answers;
	}
}
