/*
 * Turns a dotted package name into a relative File path for output directories.
 */
package cn.qualaza.mpgen.common;

import java.io.File;

/**
 * <p>
 * 包名
 * </p>
 */
public class Package {

    /** 包名 */
    private String pack;
    private File file;

    public Package(String pack) {
        this.pack = pack;
        this.init();
    }

    private void init() {
        // The dot is escaped because replaceAll takes a regular expression.
        this.file = new File(pack.replaceAll("\\.", "/"));
    }

    public File getFile() {
        return file;
    }

    public String getPath() {
        return file.getPath();
    }
}
