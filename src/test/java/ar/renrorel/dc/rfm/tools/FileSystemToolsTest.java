/*
 * Checks the recursive delete helpers and directory creation on a fresh temporary tree of empty
 * files. The delete tests check which files survive, both inside and outside the directory they
 * were given.
 */
package ar.renrorel.dc.rfm.tools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import ar.renrorel.dc.rfm.fajita.FajitaException;

public class FileSystemToolsTest {

	/**
	 * Layout: x.java and x.class at the root, y.class in a, z.class and z.java in a/b.
	 */
	private File tree() throws Exception {
		File root = Files.createTempDirectory("fst").toFile();
		new File(root, "a/b").mkdirs();
		for (String name : new String[] { "x.java", "x.class", "a/y.class", "a/b/z.class", "a/b/z.java" })
			new File(root, name).createNewFile();
		return root;
	}

	@Test
	public void deleteMatchingRemovesOnlyMatchingFiles() throws Exception {
		File root = tree();
		FileSystemTools.deleteMatching(root.getPath(), ".*\\.class");
		assertTrue(new File(root, "x.java").exists() && new File(root, "a/b/z.java").exists());
		assertFalse(new File(root, "x.class").exists() || new File(root, "a/y.class").exists()
				|| new File(root, "a/b/z.class").exists());
	}

	@Test
	public void deleteNotMatchingKeepsOnlyMatchingFiles() throws Exception {
		File root = tree();
		// Only the a subtree is pruned, so x.class at the root survives though it does not match.
		FileSystemTools.deleteNotMatching(new File(root, "a").getPath(), ".*\\.java");
		assertTrue(new File(root, "a/b/z.java").exists() && new File(root, "x.class").exists());
		assertFalse(new File(root, "a/y.class").exists() || new File(root, "a/b/z.class").exists());
	}

	@Test
	public void createDirMakesNestedFoldersOrThrows() throws Exception {
		File root = tree();
		FileSystemTools.createDir(root + "/c/d/e");
		assertTrue(new File(root, "c/d/e").isDirectory());
		try {
			// x.java is a regular file, so no directory can be created below it, and a
			// FajitaException is expected.
			FileSystemTools.createDir(root + "/x.java/f");
			assertTrue(false);
		} catch (FajitaException e) {
			assertTrue(e.getMessage().startsWith("Unable to create directory "));
		}
	}
}
