/*
 * Loads every regular file in a fixed source directory as a properties file into the static map
 * fromList. PropertyFilesFactory builds an instance, collects the files, then loads them, which
 * must happen in that order because loading iterates the collected list.
 */
package mideRex;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class PropertiesFactory {

	private String propsDirectory = "./src/main/java/propertiesRepository";
	private List<File> propFilesList = new ArrayList<>();
	public static Map<String, Properties> fromList = new HashMap<>();
	
	private void getPropertyFiles() {
		File[] files = new File(propsDirectory).listFiles();
		 
		for(File file: files) {
			if (file.isFile()) {
				propFilesList.add(file);
			}
		}
	}
	
	private void loadAllPropertiesFiles() {
		for(File propFile: propFilesList) {
			try (InputStream input = new FileInputStream(propFile.getAbsolutePath())){
				Properties prop = new Properties();
				prop.load(input);
				// The key is the name up to the first dot, so Framework.properties becomes
				// "Framework"; a later file with the same key replaces the earlier one.
				String propFileName = propFile.getName().split("\\.")[0].trim();
				fromList.put(propFileName, prop);
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		
	}
	
	protected static void PropertyFilesFactory() {
		PropertiesFactory init = new PropertiesFactory();
		init.getPropertyFiles();
		init.loadAllPropertiesFiles();
	}
	

}
