// Stand-in for Forge's ForgeConfigSpec on night-config; not Forge's code.
package net.minecraftforge.common;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.*;
import org.slf4j.*;

public class ForgeConfigSpec {
    private static final Logger LOG = LoggerFactory.getLogger("forge");
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> sectionComments;
    private CommentedFileConfig config;

    private ForgeConfigSpec(Builder b) {
        values = List.copyOf(b.values);
        sectionComments = b.sectionComments;
        values.forEach(v -> v.spec = this);
    }

    public boolean isLoaded() { return config != null; }

    // Stand-in only.
    public void load(Path file) {
        CommentedConfig read = null;
        if (Files.exists(file)) {
            try (Reader r = Files.newBufferedReader(file)) {
                read = new TomlParser().parse(r);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        CommentedFileConfig out = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build();
        boolean changed = read == null;
        for (ConfigValue<?> v : values) {
            Object old = read == null ? null : read.get(v.path);
            Object ok = old == null ? null : v.check.apply(old);
            if (ok == null) {
                ok = v.getDefault();
                if (read != null) {
                    LOG.warn("Config {}: {} was {}; set to its default {}", file.getFileName(), String.join(".", v.path),
                            old == null ? "missing" : old, ok);
                    changed = true;
                }
            }
            out.set(v.path, ok);
            if (v.comment != null) out.setComment(v.path, v.comment);
        }
        sectionComments.forEach(out::setComment);
        config = out;
        if (changed) config.save();
    }

    public static class Builder {
        private final List<String> current = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        /**
         * The key is dropped here; Forge stores it as the translation key of the next value
         * defined.
         */
        public Builder translation(String key) { return this; }

        public Builder push(String path) {
            current.addAll(split(path));
            if (comment != null) sectionComments.put(List.copyOf(current), comment);
            comment = null;
            return this;
        }

        public Builder pop() {
            current.remove(current.size() - 1);
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) { return new BooleanValue(this, path, defaultValue); }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return new IntValue(this, path, defaultValue, min, max); }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return new DoubleValue(this, path, defaultValue, min, max);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(List<String> path, Supplier<List<? extends T>> defaultValue, Predicate<Object> elementValidator) {
            return new ConfigValue<>(this, path, defaultValue, o -> o instanceof List<?> l && l.stream().allMatch(elementValidator) ? o : null, null);
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(this); }
    }

    private static List<String> split(String path) { return Arrays.asList(path.split("\\.")); }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final Supplier<T> defaultSupplier;
        private final Function<Object, Object> check;
        private final String comment;
        private ForgeConfigSpec spec;

        ConfigValue(Builder b, List<String> path, Supplier<T> defaultSupplier, Function<Object, Object> check, String range) {
            List<String> full = new ArrayList<>(b.current);
            full.addAll(path);
            this.path = List.copyOf(full);
            this.defaultSupplier = defaultSupplier;
            this.check = check;
            comment = range == null ? b.comment : (b.comment == null ? "" : b.comment + "\n") + "Range: " + range;
            b.comment = null;
            b.values.add(this);
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            if (spec == null || spec.config == null) throw new IllegalStateException("Cannot get config value before config is loaded.");
            return (T) spec.config.get(path);
        }

        public T getDefault() { return defaultSupplier.get(); }

        public void set(T value) { spec.config.set(path, value); }

        public void save() { spec.config.save(); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Builder b, String path, boolean def) { super(b, split(path), () -> def, o -> o instanceof Boolean ? o : null, null); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(Builder b, String path, int def, int min, int max) { super(b, split(path), () -> def, range(true, min, max, Number::intValue), min + " ~ " + max); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(Builder b, String path, double def, double min, double max) {
            super(b, split(path), () -> def, range(false, min, max, Number::doubleValue), min + " ~ " + max);
        }
    }

    // Whole numbers only for integral values; a value out of range is refused.
    private static Function<Object, Object> range(boolean integral, double min, double max, Function<Number, Object> as) {
        // A number out of range falls back to the default in this stub, whereas Forge clamps it to
        // the nearest bound.
        return o -> o instanceof Number n && (!integral || o instanceof Integer || o instanceof Long) && n.doubleValue() >= min
                && n.doubleValue() <= max ? as.apply(n) : null;
    }
}
