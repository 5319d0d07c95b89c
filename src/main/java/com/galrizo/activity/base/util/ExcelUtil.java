package com.galrizo.activity.base.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import kkd.common.logger.LogWriter;

/**
 * Writes lists or arrays to .xls files with jxl and reads the first sheet back into beans through
 * setters. Row 0 always holds the titles or the property names.
 */
public class ExcelUtil {

	/**
	 * 日期写入Excel时的显示格式：
	 * YMD 表示 yyyy-MM-dd，YMDHMS 表示 yyyy-MM-dd HH:mm:ss，各个大写字符一一对应
	 */
	public static final String YMD = "ymd";
	public static final String YMDHMS = "ymdhms";
	/**
	 * This is shared by all callers and read as each date cell is written, so changing it affects
	 * every later export. A value other than YMD or YMDHMS writes nothing for dates in the
	 * list-based export.
	 */
	public static String  Handle = YMD;

	public static String getHandle() {
		return Handle;
	}

	public static void setHandle(String handle) {
		Handle = handle;
	}

	/**
	 * 
	 * 描述： 根据list生成Excel工作簿
	 * 
	 * @param title
	 * @param list
	 * @param path
	 * @param fileName
	 * @throws IllegalAccessException
	 * @throws IllegalArgumentException
	 */
	public static <T> void createExcel(String[] title, List<T> list, String path,
			String fileName) throws IOException, WriteException, IllegalArgumentException, IllegalAccessException {
		WritableWorkbook wwb = null;
		OutputStream os = ExcelUtil.getOutputStream(path, fileName);
		try {
			wwb = ExcelUtil.getWorkbook(os);
		} catch (IOException e) {
			System.out.println("创建工作簿失败");
			e.printStackTrace();
			throw e;
		}
		WritableSheet sheet = wwb.createSheet("lihua", 0);
		Label label = null;
		// 默认列宽
		sheet.getSettings().setDefaultColumnWidth(17);
		// 生成标题
		for (int i = 0; i < title.length; i++) {
			label = new Label(i, 0, title[i]);
			sheet.addCell(label);
		}

		// 表体数据
		for (int i = 0; i < list.size(); i++) {
			Object obj = list.get(i);
			// Each element fills one row starting at column 0. A null element writes "无数据" in
			// column 0 only.
			typeChangeJXL(0, i + 1, sheet, obj);
		}
		// Cells reach the stream only through write(). The stream is closed last because the
		// workbook writes to it.
		wwb.write();
		wwb.close();
		os.close();
		LogWriter.debug("工作簿" + fileName + "写入成功");

	}

	/**
	 * 
	 * 
	 * 描述： 根据传入对象的类型，将其写入当前行的单元格
	 * 
	 * @param column
	 * @param row
	 * @param sheet
	 * @param value
	 * @throws IllegalAccessException
	 * @throws IllegalArgumentException
	 * @throws WriteException
	 * @throws RowsExceededException
	 */
	private static int typeChangeJXL(int column, int row, WritableSheet sheet,
			Object value) throws RowsExceededException, WriteException, IllegalArgumentException, IllegalAccessException {
		// Writes one value at the given column and row. List, Map and other objects are
		// flattened into consecutive columns by recursion. Returns the column after the last one
		// the value filled, so a nested value that fills several columns moves the counter past
		// all of them; every value takes at least one column.
		Integer number = column;

		if (value == null) {
			writeCell(number, row, sheet, "无数据", "String");
			return number + 1;
		}
		// Types are matched by exact class name, so subclasses miss their branch unless they are
		// listed, as java.sql.Date and java.sql.Timestamp are for dates.
		if (value.getClass().getCanonicalName()
				.equals(String.class.getName())) {

			writeCell(number, row, sheet, value, "String");
		} else if (value.getClass().getCanonicalName()
				.equals(Date.class.getName())
				|| value.getClass().getCanonicalName()
						.equals(java.sql.Date.class.getName())
				|| value.getClass().getCanonicalName()
						.equals(Timestamp.class.getName())) {
			
			writeCell(number, row, sheet, value, "Date");

		} else if (value.getClass().getCanonicalName()
				.equals(Integer.class.getName())
				|| value.getClass().getCanonicalName().equals("int")
				|| value.getClass().getCanonicalName()
						.equals(Short.class.getName())
				|| value.getClass().getCanonicalName().equals("short")
				|| value.getClass().getCanonicalName()
						.equals(Long.class.getName())
				|| value.getClass().getCanonicalName().equals("long")
				|| value.getClass().getCanonicalName().equals(BigInteger.class.getName())) {
			writeCell(number, row, sheet, value, "Integer");

		} else if (value.getClass().getCanonicalName()
				.equals(Double.class.getName())
				|| value.getClass().getCanonicalName().equals("double")
				|| value.getClass().getCanonicalName()
						.equals(Float.class.getName())
				|| value.getClass().getCanonicalName().equals("float")
				|| value.getClass().getCanonicalName()
						.equals(BigDecimal.class.getName())) {
			// Double, Float and BigDecimal become numeric cells shown with two decimals.
			writeCell(number, row, sheet, value, "double");

		} else if (value.getClass().getCanonicalName()
				.equals(Boolean.class.getName())) {
			writeCell(number, row, sheet, value, "boolean");

		} else {

			// A List spreads its elements over columns in index order.
			if (List.class.isAssignableFrom(value.getClass())) {
				List listTemp = (List) value;
				for (int index = 0; index < listTemp.size(); index++) {
					Object obj = listTemp.get(index);
					number = typeChangeJXL(number, row, sheet, obj);
				}
			} else if (Map.class.isAssignableFrom(value.getClass())) {
				Map mapTemp = (Map) value;
				// Only the values are written, in the map's iteration order. A LinkedHashMap keeps
				// insertion order. Keys are ignored.
				Iterator<Map.Entry<String, Object>> it = mapTemp.entrySet().iterator();

				while (it.hasNext()) {
					Map.Entry<String, Object> entry = it.next();
					number = typeChangeJXL(number, row, sheet, entry.getValue());
				}
			} else {
				// 其他对象按声明的字段依次写入
				try {
					// getDeclaredFields covers only fields declared by this class, not inherited
					// ones; static ones are skipped. The JDK does not fix their order.
					Field[] fields = value.getClass().getDeclaredFields();
					AccessibleObject.setAccessible(fields, true);
					for (int i = 0; i < fields.length; i++) {
						if (Modifier.isStatic(fields[i].getModifiers())) {
							continue;
						}
						Object objObj = null;
						try {
							// A field that cannot be read is written as null, which shows "无数据",
							// and the row carries on.
							objObj = fields[i].get(value);
						} catch (Exception e) {
							e.printStackTrace();
						}
						number = typeChangeJXL(number, row, sheet, objObj);
					}
				} catch (Exception e) {
					// If the fields cannot be made accessible, this object writes no cells at all.
					e.printStackTrace();
				}
			}
			return Math.max(number, column + 1);
		}
		return number + 1;
	}

	/**
	 * 描述：向Excel单元格中写数据
	 * 
	 * @param number
	 * @param row
	 * @param sheet
	 * @param value
	 * @param type
	 * @throws WriteException
	 * @throws RowsExceededException
	 */
	public static void writeCell(int number, int row, WritableSheet sheet,
			Object value, String type) throws RowsExceededException, WriteException {

		// type picks the cell type, case-insensitively; an unknown type writes nothing. value may
		// be null only for "String", "boolean" and "Date". Otherwise it must match that type.
		if (type.equalsIgnoreCase("String")) {
			if (value == null) {
				sheet.addCell(new Label(number, row, ""));
			} else {
				sheet.addCell(new Label(number, row, (String) value));
			}
		} else if (type.equalsIgnoreCase("Integer")) {
			Long longNum = null;
			if (value.getClass().getCanonicalName().equals(BigInteger.class.getName())) {
				BigInteger bigInteger = (BigInteger) value;
				// longValue keeps only the low 64 bits: 2^64 + 5 becomes 5.
				longNum = bigInteger.longValue();
			} else {
				// Integer, Short and Long are converted through their decimal text.
				longNum = Long.parseLong(value.toString());
			}
			if (longNum == null) {
				sheet.addCell(new Label(number, row, ""));
			} else {
				// jxl stores numbers as double, so longs above 2^53 lose precision:
				// 9007199254740993 is stored as 9007199254740992.
				jxl.write.Number numb = new jxl.write.Number(number, row, longNum);
				sheet.addCell(numb);
			}

		} else if (type.equalsIgnoreCase("double")) {
			// "0.00" changes only the display: 3.14159 shows as 3.14 but keeps its full value.
			WritableCellFormat wcf = ExcelUtil.getWriteCellFormat("0.00");
			
			Double doub = 0.0;
		
			if (value.getClass().getCanonicalName().equals(BigDecimal.class.getName())){
				BigDecimal bd = (BigDecimal) value;
				// doubleValue rounds BigDecimal digits beyond double precision.
				doub = bd.doubleValue();
			}else {
				// A Float widens exactly, so 0.1f stores 0.10000000149011612 and still shows 0.10.
				doub = ((Number) value).doubleValue();
			}
			
			if (doub == null) {
				sheet.addCell(new Label(number, row, ""));
			} else {
				jxl.write.Number nb = new jxl.write.Number(number, row,
						doub.doubleValue(), wcf);
				sheet.addCell(nb);
			}

		} else if (type.equalsIgnoreCase("boolean")) {
			Boolean boo = (Boolean) value;

			if (boo == null) {
				sheet.addCell(new Label(number, row, ""));
			} else {
				jxl.write.Boolean bool = new jxl.write.Boolean(number, row, boo
						.booleanValue());
				sheet.addCell(bool);
			}

		} else if (type.equalsIgnoreCase("Date")) {
			// Dates are written as text labels, not date cells, and are formatted in the JVM
			// default time zone.
			Date date = (Date) value;

			if (date == null) {
				sheet.addCell(new Label(number, row, ""));
			} else if (Handle.equals(YMDHMS)) {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				String dateString = sdf.format(date);
				sheet.addCell(new Label(number, row, dateString));
			} else if (Handle.equals(YMD)) {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				String dateString = sdf.format(date);
				sheet.addCell(new Label(number, row, dateString));
			}

		}

	}

	/**
	 * 
	 * 描述：写入数字数据时，Excel 中显示设置
	 * 
	 * @param formatStr
	 * @return WritableCellFormat
	 */
	private static WritableCellFormat getWriteCellFormat(String formatStr) {
		NumberFormat nf = new NumberFormat(formatStr);
		return new WritableCellFormat(nf);
	}

	/**
	 * 
	 * 描述：获取excel工作簿
	 * 
	 * @param os
	 *            工作簿写入的输出流
	 * @throws IOException
	 */
	public static WritableWorkbook getWorkbook(OutputStream os)
			throws IOException {
		return Workbook.createWorkbook(os);
	}

	/**
	 * 
	 * 描述：得到一个输出流对象，目录不存在时逐级创建
	 * 
	 * @param path
	 * @param fileName
	 * @return OutputStream
	 * @throws FileNotFoundException
	 */
	public static OutputStream getOutputStream(String path, String fileName)
			throws FileNotFoundException {
		// Returns null for a blank path or file name. Creates each missing directory level, then
		// opens the file, truncating an existing one.
		if (path == null || path.trim().equals("") || fileName == null
				|| fileName.trim().equals("")) {
			return null;
		}
		// Backslashes become '/', so d:\out\x splits into "d:", "out" and "x", and the loop
		// creates d:, d:/out and d:/out/x. A leading '/' gives an empty first part, and "" +
		// separator + "tmp" keeps the path absolute.
		path = path.replaceAll("\\\\", "/");
		String[] paths = path.split("/");
		File dir = new File(paths[0]);
		// 本地
		for (int i = 0; i < paths.length; i++) {
			if (!dir.exists()) {
				// mkdir results are ignored. A level that cannot be created shows up only when
				// FileOutputStream throws FileNotFoundException.
				dir.mkdir();
			}
			if ((i + 1) != paths.length) {
				File dir2 = new File(dir + File.separator + paths[i + 1]);
				if (!dir2.exists()) {
					dir2.mkdir();
				}
				dir = dir2;
			}
		}
		File file = new File(dir, fileName);
		return new FileOutputStream(file);
	}

	/**
	 * @deprecated 生成excel工作簿对象
	 * @param title
	 *            （String[]） excel标题
	 * @param objects
	 *            （Object[][]） Excel列表内容
	 * @param path
	 *            (String) 文件所在本机路径（如：d:/）
	 * @param fileName
	 *            文件名称
	 * @throws WriteException
	 * @throws RowsExceededException
	 * @throws IOException
	 */
	@Deprecated
	public static void createExcel(String[] title, Object[][] objects,
			String path, String fileName) throws RowsExceededException,
			WriteException, IOException {
		WritableWorkbook wwb = null;
		OutputStream os = ExcelUtil.getOutputStream(path, fileName);
		try {
			wwb = ExcelUtil.getWorkbook(os);
		} catch (IOException e) {
			System.out.println("创建工作簿失败");
			e.printStackTrace();
			throw e;
		}
		WritableSheet sheet = wwb.createSheet("sheet1", 0);
		Label label = null;
		// 生成标题
		for (int i = 0; i < title.length; i++) {
			label = new Label(i, 0, title[i]);
			try {
				sheet.addCell(label);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// 生成Excel列表内容
		for (int i = 0; i < objects.length; i++) {
			// The column counter restarts for each row; each element takes exactly one column.
			int num = 0;
			Object[] obj = objects[i];
			for (int j = 0; j < obj.length; j++) {
				if (obj[j] == null) {
					sheet.addCell(new Label(num++, i + 1, "null"));
				} else if (obj[j].getClass().getCanonicalName().equals(String.class.getName())) {
					String str = (String) obj[j];
					if (str == null) {
						sheet.addCell(new Label(num++, i + 1, "null"));
					} else {
						sheet.addCell(new Label(num++, i + 1, str));
					}
				} else if (obj[j].getClass().getCanonicalName()
						.equals(Integer.class.getName())
						|| obj[j].getClass().getCanonicalName().equals("int")
						|| obj[j].getClass().getCanonicalName().equals(
								Short.class.getName())
						|| obj[j].getClass().getCanonicalName().equals("short")
						|| obj[j].getClass().getCanonicalName().equals(
								Long.class.getName())
						|| obj[j].getClass().getCanonicalName().equals("long")) {
					Number integer = (Number) obj[j];
					if (integer == null) {
						sheet.addCell(new Label(num++, i + 1, "null"));
					} else {
						jxl.write.Number numb = new jxl.write.Number(num++,
								i + 1, integer.longValue());
						sheet.addCell(numb);
					}
				} else if (obj[j].getClass().getCanonicalName()
						.equals(Double.class.getName())
						|| obj[j].getClass().getCanonicalName().equals("double")
						|| obj[j].getClass().getCanonicalName().equals(
								Float.class.getName())
						|| obj[j].getClass().getCanonicalName().equals("float")) {
					WritableCellFormat wcf = ExcelUtil.getWriteCellFormat("0.00");
					Double doub = ((Number) obj[j]).doubleValue();
					if (doub == null) {
						sheet.addCell(new Label(num++, i + 1, "null"));
					} else {
						jxl.write.Number nb = new jxl.write.Number(num++,
								i + 1, doub.doubleValue(), wcf);
						sheet.addCell(nb);
					}

				} else if (obj[j].getClass().getCanonicalName().equals(Boolean.class.getName())) {
					Boolean boo = (Boolean) obj[j];
					if (boo == null) {
						sheet.addCell(new Label(num++, i + 1, "null"));
					} else {
						jxl.write.Boolean bool = new jxl.write.Boolean(num++,
								i + 1, boo.booleanValue());
						sheet.addCell(bool);
					}
				} else if (obj[j].getClass().getCanonicalName().equals(Date.class.getName())
						|| obj[j].getClass().getCanonicalName().equals(Timestamp.class.getName())) {

					// Dates here ignore Handle and always use yyyy-MM-dd. Timestamp is accepted
					// here as well.
					Date date = (Date) obj[j];
					System.out.println("日期:" + date);
					if (date == null) {
						sheet.addCell(new Label(num++, i + 1, "null"));
					} else {
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
						String dateString = sdf.format(date);
						sheet.addCell(new Label(num++, i + 1, dateString));
					}

				} else if (obj[j].getClass().getCanonicalName().equals(BigDecimal.class.getName())) {

					// BigDecimal goes in as text through toString, so new BigDecimal("1E+3") shows
					// "1E+3", not 1000.
					BigDecimal decimal = (BigDecimal) obj[j];
					String decimalStr = decimal.toString();
					sheet.addCell(new Label(num++, i + 1, decimalStr));
					System.out.println(decimalStr);

				} else {
					// Any other type writes placeholder text instead of its value.
					sheet.addCell(new Label(num++, i + 1, "暂不支持此类型"));
				}
			}
		}
		wwb.write();
		wwb.close();
		os.close();
		LogWriter.debug("工作簿" + fileName + "写入成功");
	}

	/**
	 * @param <T>
	 * 
	 * 描述：读取Excel第一个工作表，第一行为属性名，其余行转为对象列表
	 * 
	 * @param classes
	 * @param path
	 * @param startRow
	 * @param startColumn
	 * @param endRow
	 * @param endColumn
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 * @throws IOException
	 * @throws BiffException
	 */
	public static <T> List<T> readExcel(Class<T> classes, String path,
			Integer startRow, Integer startColumn, Integer endRow,
			Integer endColumn) throws BiffException, IOException,
			InstantiationException, IllegalAccessException {

		// Row 0 of the first sheet always supplies the property names, whatever startRow is.
		// startRow defaults to 1 and startColumn to 0. endRow and endColumn are exclusive and
		// default to the sheet's size.
		Workbook workbook = Workbook.getWorkbook(new File(path));
		Sheet sheet = workbook.getSheet(0);
		if (endRow == null) {
			endRow = sheet.getRows();
		}
		if (endColumn == null) {
			endColumn = sheet.getColumns();
		}
		if (startRow == null) {
			startRow = 1;
		}
		if (startColumn == null) {
			startColumn = 0;
		}

		Cell cell = null;
		Cell cell_method = null;
		List<T> list = new ArrayList<T>(); // 最终返回的数据

		// Setters are keyed by name only. For overloaded setters, the last one returned by
		// getMethods wins, and that order is unspecified.
		Method[] methods = classes.getMethods();
		Map<String, Method> map = new HashMap<String, Method>(); // 用来存取方法名和方法
		for (int i = 0; i < methods.length; i++) {
			map.put(methods[i].getName(), methods[i]);
		}

		for (int i = startRow; i < endRow; i++) {
			// The class needs an accessible no-arg constructor. Every row in range yields an
			// object, blank rows included.
			T t = classes.newInstance();
			for (int j = startColumn; j < endColumn; j++) {
				cell_method = sheet.getCell(j, 0); // 当前方法名称单元格
				cell = sheet.getCell(j, i); // 当前数据单元格
				String cont_method = cell_method.getContents(); // 获得当前方法名
																
				if (cont_method != null && cont_method.length() > 0) {
					String cont_cell = cell.getContents(); // 获得当前数据单元格内容
					// A header cell names a public setter: "userName" looks up setUserName. A
					// column whose header names none, a title for example, is skipped.
					String methodName = "set"
							+ toUpperCaseFirstOne(cont_method); // 构造set方法名
					Method method = map.get(methodName);
					if (method == null) {
						continue;
					}
					Object o = null; 
					Class[] paramTypes = method.getParameterTypes(); // 获得当前方法的参数类型

					if (paramTypes.length != 0) {
						Class<?> c = paramTypes[0]; 
									
						// Text such as "abc" for an int setter throws NumberFormatException out of
						// readExcel and ends the whole read. An empty cell gives null.
						o = judjeClassType(cont_cell, o, c);

					}
					// null means the parameter type is unsupported, Date for example. The setter
					// is then skipped and the property keeps its default.
					if (o != null) {
						try {
							method.invoke(t, o); // 使用反射调用set方法对当前对象的属性赋值
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (InvocationTargetException e) {
							e.printStackTrace();
						}
					}
				}
			}
			list.add(t); // 将当前对象加入结果列表
		}
		workbook.close();

		return list;
	}

	/**
	 * 
	 * 描述：按参数类型转换当前单元格的数据
	 * 
	 * @param cont_cell
	 *            当前单元格中的数据内容
	 * @return Object 转换后的值，类型不支持时返回传入的o
	 */
	public static Object judjeClassType(String cont_cell, Object o,
			Class<?> c) {

		// Parses the cell text into the parameter type and returns o unchanged for unsupported
		// types, and for empty text under any type but String.
		if (cont_cell.length() == 0 && !c.equals(String.class)) {
			return o;
		}
		if (c.getCanonicalName().equals("int") || c.getCanonicalName().equals(Integer.class.getCanonicalName())) {// int
			o = Integer.parseInt(cont_cell);
		} else if (c.getCanonicalName().equals("long") || c.getCanonicalName().equals(Long.class.getCanonicalName())) {// long
			o = Long.parseLong(cont_cell);
		} else if (c.getCanonicalName().equals(String.class.getCanonicalName())) {// string
			o = cont_cell;
		} else if (c.getCanonicalName().equals("boolean") || c.getCanonicalName().equals(Boolean.class.getCanonicalName())) {// boolean
			// Only "true", in any case, gives true. Any other text, empty included, gives false.
			o = Boolean.parseBoolean(cont_cell);
		} else if (c.getCanonicalName().equals("double") || c.getCanonicalName().equals(Double.class.getCanonicalName())) {// double
			o = Double.parseDouble(cont_cell);
		} else if (c.getCanonicalName().equals("char") || c.getCanonicalName().equals(Character.class.getCanonicalName())) {// char
			char[] temp_chars = cont_cell.toCharArray();
			// Only the first character is kept: "abc" gives 'a'.
			o = temp_chars[0];
		} else if (c.getCanonicalName().equals("short") || c.getCanonicalName().equals(Short.class.getCanonicalName())) {// short
			o = Short.parseShort(cont_cell);
		} else if (c.getCanonicalName().equals("byte") || c.getCanonicalName().equals(Byte.class.getCanonicalName())) {// byte
			o = Byte.parseByte(cont_cell);
		} 
		else if (c.getCanonicalName().equals("float") || c.getCanonicalName().equals(Float.class.getCanonicalName())) {// float
			o = Float.parseFloat(cont_cell);

		}

		return o;

	}

	/**
	 * 
	 * 描述：将String首字母大写
	 * 
	 * @param s
	 *            String
	 * @return String
	 */
	public static String toUpperCaseFirstOne(String s) {
		// s must be non-empty. "userName" gives "UserName"; text that already starts in uppercase
		// is returned as is.
		if (Character.isUpperCase(s.charAt(0)))
			return s;
		else
			return (new StringBuilder()).append(
					Character.toUpperCase(s.charAt(0))).append(s.substring(1))
					.toString();
	}

	/**
	 * @param <T>
	 * 
	 * 描述： 从标题行之后开始，读取所有行和列
	 * 
	 * @param classes
	 * @param path
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 * @throws IOException
	 * @throws BiffException
	 */
	public static <T> List<T> readExcel(Class<T> classes, String path)
			throws BiffException, IOException, InstantiationException,
			IllegalAccessException {
		return readExcel(classes, path, null, null, null, null);
	}

	/**
	 * 测试
	 * 
	 * @param args
	 * @throws IllegalAccessException
	 * @throws InstantiationException
	 */
	public static void main(String[] args) throws BiffException, IOException,
			InstantiationException, IllegalAccessException {
		// Writes d:/en.xls with one row: the map values "ddd" and "ttt" fill columns 0 and 1 under
		// the two titles, and the keys are not used.
		List<Map<String ,Object >> list = new ArrayList<Map<String,Object>>();
		Map<String , Object> map = new LinkedHashMap<String, Object>();
		map.put("sss", "ddd");
		map.put("eeee", "ttt");
		list.add(map);
		String[] title =new String[]{"ccccc","bbbb"}; 
		try {
			ExcelUtil.createExcel(title, list, "d:/", "en.xls");
		} catch (WriteException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}
}
