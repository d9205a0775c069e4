package ar.renrorel.dc.rfm.tools;

import ar.renrorel.dc.rfm.fajita.FajitaException;

import java.io.File;

public class FileSystemTools {
	/**
	 * Separator character (/).
	 */
	public static final String separator = "/";

	/**
	 * Deletes all files that do not match excludeRegex.
	 * @param dirPath path of the directory to delete
	 * @param excludeRegex regular expression for the files to exclude.
	 */
	public static void deleteNotMatching(String dirPath,
			String excludeRegex) {
		File dir = new File(dirPath);
		if ((dir != null) && dir.exists())
				deleteDir(dir, excludeRegex);
	}

	/**
	 * Deletes all files that do not match excludeRegex.
	 * @param dir the directory to delete
	 * @param excludeRegex regular expression for the files to exclude.
	 */
	public static void deleteDir(File dir, String excludeRegex) {		
		if(dir.getName().matches(excludeRegex)) return;
		
		// It's a Directory
		if (dir.isDirectory()) {
			String[] children = dir.list();
			// list() yields null when the directory cannot be read
			if (children != null) {
				for (int i=0; i<children.length; i++) {
					deleteDir(new File(dir, children[i]), excludeRegex);
				}
			}
		}
		dir.delete();
		return;
	}
	/**
	 * Deletes all files that match patternRegex.
	 * @param dirPath path of the directory to delete
	 * @param patternRegex regular expression of the files to delete.
	 */
	public static void deleteMatching(String dirPath, String patternRegex) {
		File dir = new File(dirPath);
		if ((dir != null) && dir.exists())
			deleteFiles(dir, patternRegex);
	}

	/**
	 * Deletes specified files from a directory
	 * @param patternRegex Delete files matching this regex.
	 */
	public static void deleteFiles(File dir, String patternRegex){
		// It's a Directory
		if (dir.isDirectory()) {
			String[] children = dir.list();
			// list() yields null when the directory cannot be read
			if (children != null) {
				for (int i=0; i<children.length; i++) {
					deleteFiles(new File(dir, children[i]), patternRegex);
				}
			}
		}
		if (dir.getName().matches(patternRegex))
			dir.delete();	
	}

	public static void createDir(String dirPath) {
		File dir = new File(dirPath);
		if ((dir == null) || (!dir.exists() && !dir.mkdirs()))
			throw new FajitaException("Unable to create directory " + dirPath);
	}

}
