/*
 * Handles only java.util.Date itself, writing and parsing yyyy-MM-dd HH:mm:ss; text that does not
 * parse raises XStream's ConversionException.
 */
package kkd.common.entity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.thoughtworks.xstream.converters.ConversionException;
import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

/**
 * Stand-in for the maker's framework class (not the original): writes java.util.Date as
 * yyyy-MM-dd HH:mm:ss and reads it back.
 */
public class CustomDateConverter implements Converter {
	private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

	@SuppressWarnings("rawtypes")
	public boolean canConvert(Class type) {
		return Date.class.equals(type);
	}

	public void marshal(Object source, HierarchicalStreamWriter writer, MarshallingContext context) {
		writer.setValue(new SimpleDateFormat(PATTERN).format((Date) source));
	}

	public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
		try {
			return new SimpleDateFormat(PATTERN).parse(reader.getValue());
		} catch (ParseException e) {
			throw new ConversionException(e);
		}
	}
}
