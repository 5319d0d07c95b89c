/*
 * Converts objects to and from XML with XStream. Each call builds a fresh XStream through
 * getXStream, which registers the given converters and the aliases from map. It also wraps the
 * mapper so that elements with no matching declared field are skipped instead of failing. The
 * forms without a converter list always add CustomDateConverter, and "Msg" is always aliased to
 * Msg.
 */
package com.galrizo.activity.base.util;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.mapper.MapperWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kkd.common.entity.CustomDateConverter;
import kkd.common.entity.Msg;

public class XstreamUtil {
	public static void main(String[] args) {
		String xml = "<ResponseMsg> <successful>1</successful> <balance>913</balance> <list></list><errorMsg></errorMsg></ResponseMsg>";
	}
	
	public static String obj2Xml(Object obj, Map<String, Class<?>> alias) {
		List<Converter> converterList = new ArrayList<Converter>();
		converterList.add(new CustomDateConverter());
		XStream xs = getXStream(alias, converterList);
		
		return xs.toXML(obj);
	}
	
	public static Object xml2Object(String xml, Map<String, Class<?>> alias) {
		List<Converter> list = new ArrayList<Converter>();
		list.add(new CustomDateConverter());
		return XstreamUtil.xml2Object(xml, alias, list);
	}
	
	/**
	 * converterList must not be null, because getXStream iterates over it directly.
	 */
	public static Object xml2Object(String xml, Map<String, Class<?>> alias, List<Converter> converterList) {
		XStream xs = getXStream(alias, converterList);
		
		return xs.fromXML(xml);
	}
	
	private static XStream getXStream(Map<String, Class<?>> alias,
			List<Converter> converterList) {
		XStream xs = new XStream() {
			@Override
			protected MapperWrapper wrapMapper(MapperWrapper next) {
				return new MapperWrapper(next) {
					@Override	
					@SuppressWarnings("rawtypes")
					public boolean shouldSerializeMember(Class definedIn, String fieldName) {
						// XStream passes Object.class when it found no field for the element; such
						// a member is kept only if its name maps to a known class through
						// realClass.
						if (definedIn == Object.class) {
							try {
								return this.realClass(fieldName) != null;
							} catch (Exception e) {
								return false;
							}
						} else {
							try {
								// A name not declared on definedIn throws here, and the member is
								// then ignored rather than read or written.
								definedIn.getDeclaredField(fieldName);
								return super.shouldSerializeMember(definedIn, fieldName);
							} catch (Exception e) {
								return false;
							}
						}
					}
				};
			}
		};
		
		for(int i=0; i<converterList.size(); i++) {
			//注册自定义的转化器
			xs.registerConverter(converterList.get(i));
		}
		
		map(alias, xs);
		return xs;
	}
	
	private static void map(Map<String, Class<?>> alias, XStream xs) {
		// An alias works both ways: element name to class when reading, class to element name when
		// writing.
		xs.alias("Msg", Msg.class);
		// A null alias map leaves only the Msg alias.
		if(alias != null) {
			Set<Map.Entry<String, Class<?>>> set = alias.entrySet();
			for(Map.Entry<String, Class<?>> entry : set) {
				xs.alias(entry.getKey(), entry.getValue());
			}
		}
	}
	

}
