package cn.qualaza.mpgen.generator;

/**
 * <p>
 * 统一接口
 * </p>
 */
public interface Generator {
    /**
     * Single entry point that runs the whole generation.
     */
    void execute();
}
