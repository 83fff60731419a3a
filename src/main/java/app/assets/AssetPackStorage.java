/*
 * Reads and deletes the pack tree under root. getPackDirectories lists the pack directories,
 * readVersion finds the highest numbered entry in one of them, and deleteDirectory removes a pack
 * or version tree recursively.
 */
package app.assets;

import java.io.File;
import java.util.ArrayList;

/**
 * The packs on disk: one directory a pack under root, holding one directory a version the pack
 * was stored for (root/pack/version/...).
 */
public final class AssetPackStorage {
    public final AssetPackSettings versionSource;
    public final File root;

    public AssetPackStorage(AssetPackSettings versionSource, File root) {
        this.versionSource = versionSource;
        this.root = root;
    }

    /**
     * The pack directories under root; empty when root doesn't exist.
     */
    public ArrayList<File> getPackDirectories() {
        ArrayList<File> directories = new ArrayList<>();
        // listFiles gives null when root is missing, is not a directory or can't be read; plain
        // files beside the pack directories are skipped.
        File[] files = root.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    directories.add(file);
                }
            }
        }
        return directories;
    }

    /**
     * The highest version a pack directory holds; -1 when it holds none.
     */
    public static int readVersion(File packDirectory) {
        int version = -1;
        File[] files = packDirectory.listFiles();
        if (files != null) {
            for (File file : files) {
                try {
                    // Any entry whose name parses as an int counts, file or directory: entries 3,
                    // 12 and tmp give 12.
                    version = Math.max(version, Integer.parseInt(file.getName()));
                } catch (NumberFormatException e) {
                    // not a version directory
                }
            }
        }
        return version;
    }

    /**
     * Deletes the directory and all below it; true when it is gone.
     */
    public static boolean deleteDirectory(File directory) {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                // Children go first because a directory with anything left in it can't be deleted;
                // their results are ignored, and a child that stays makes the final delete fail.
                deleteDirectory(file);
            }
        }
        // A directory that is already gone counts as success.
        return directory.delete() || !directory.exists();
    }
}
