package kkd.common.util;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Stand-in for the maker's framework class (not the original).
 */
public class FileUtil {

	public interface FileUtilReader {
		void read(Object line);
	}

	/** Hands each UTF-8 line of the file to the reader, in order. */
	public static void readFileByLines(String fileName, FileUtilReader reader) {
		try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), "UTF-8"))) {
			for (String line; (line = br.readLine()) != null;) {
				reader.read(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
