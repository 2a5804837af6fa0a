/*
 * Loads settings from the file named by the first argument, or from generator.setting on the
 * classpath when there is none, then runs the MyBatis-Plus generator once; any further arguments
 * are ignored.
 */
package cn.qualaza.mpgen;

import cn.hutool.setting.Setting;
import cn.qualaza.mpgen.generator.impl.MybatisPlusGenerator;

import java.io.File;

/**
 * <p>
 * 启动类，参数为配置文件路径，缺省为classpath下的generator.setting
 * </p>
 */
public class Main {

    public static void main(String[] args) {
        Setting setting = args.length > 0 ? new Setting(new File(args[0]), Setting.DEFAULT_CHARSET, false)
                : new Setting("generator.setting");
        new MybatisPlusGenerator(setting).execute();
    }
}
