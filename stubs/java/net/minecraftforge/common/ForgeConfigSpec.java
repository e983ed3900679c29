// Stand-in for Forge's net.minecraftforge.common.ForgeConfigSpec on night-config, written from the mod's calls; not Forge's code.
package net.minecraftforge.common;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ForgeConfigSpec {
    private static final Logger LOG = LoggerFactory.getLogger("forge config");
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> sectionComments;
    private CommentedFileConfig config;

    private ForgeConfigSpec(Builder b) {
        values = List.copyOf(b.values);
        sectionComments = b.sectionComments;
        values.forEach(v -> v.spec = this);
    }

    public boolean isLoaded() {
        return config != null;
    }

    /** Stand-in only: reads the file (writing it with every key when absent), puts wrong values back to their defaults and saves the corrections. */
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
        if (changed) save();
    }

    void save() {
        config.save();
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

        public Builder translation(String key) {
            return this;
        }

        public Builder push(String path) {
            return push(split(path));
        }

        public Builder push(List<String> path) {
            current.addAll(path);
            if (comment != null) sectionComments.put(List.copyOf(current), comment);
            comment = null;
            return this;
        }

        public Builder pop() {
            return pop(1);
        }

        public Builder pop(int count) {
            for (int i = 0; i < count; i++) current.remove(current.size() - 1);
            return this;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            return define(split(path), defaultValue);
        }

        public <T> ConfigValue<T> define(List<String> path, T defaultValue) {
            return new ConfigValue<>(this, path, () -> defaultValue, o -> defaultValue.getClass().isInstance(o) ? o : null, null);
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return new BooleanValue(this, split(path), defaultValue);
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return new IntValue(this, split(path), defaultValue, min, max);
        }

        public LongValue defineInRange(String path, long defaultValue, long min, long max) {
            return new LongValue(this, split(path), defaultValue, min, max);
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return new DoubleValue(this, split(path), defaultValue, min, max);
        }

        public <T> ConfigValue<List<? extends T>> defineList(List<String> path, Supplier<List<? extends T>> defaultValue, Predicate<Object> elementValidator) {
            return list(path, defaultValue, elementValidator, false);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(List<String> path, Supplier<List<? extends T>> defaultValue, Predicate<Object> elementValidator) {
            return list(path, defaultValue, elementValidator, true);
        }

        private <T> ConfigValue<List<? extends T>> list(List<String> path, Supplier<List<? extends T>> def, Predicate<Object> valid, boolean allowEmpty) {
            return new ConfigValue<>(this, path, def,
                    o -> o instanceof List<?> l && (allowEmpty || !l.isEmpty()) && l.stream().allMatch(valid) ? o : null, null);
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(this);
        }

        private static List<String> split(String path) {
            return Arrays.asList(path.split("\\."));
        }
    }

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
            String c = b.comment;
            if (range != null) c = (c == null ? "" : c + "\n") + "Range: " + range;
            this.comment = c;
            b.comment = null;
            b.values.add(this);
        }

        public List<String> getPath() {
            return path;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            if (spec == null || spec.config == null) throw new IllegalStateException("Cannot get config value before config is loaded.");
            return (T) spec.config.get(path);
        }

        public T getDefault() {
            return defaultSupplier.get();
        }

        public void set(T value) {
            spec.config.set(path, value);
        }

        public void save() {
            spec.save();
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Builder b, List<String> path, boolean def) {
            super(b, path, () -> def, o -> o instanceof Boolean ? o : null, null);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(Builder b, List<String> path, int def, int min, int max) {
            super(b, path, () -> def, o -> (o instanceof Integer || o instanceof Long) && ((Number) o).longValue() >= min
                    && ((Number) o).longValue() <= max ? (Object) ((Number) o).intValue() : null, min + " ~ " + max);
        }
    }

    public static class LongValue extends ConfigValue<Long> {
        LongValue(Builder b, List<String> path, long def, long min, long max) {
            super(b, path, () -> def, o -> (o instanceof Integer || o instanceof Long) && ((Number) o).longValue() >= min
                    && ((Number) o).longValue() <= max ? (Object) ((Number) o).longValue() : null, min + " ~ " + max);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(Builder b, List<String> path, double def, double min, double max) {
            super(b, path, () -> def, o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max
                    ? (Object) n.doubleValue() : null, min + " ~ " + max);
        }
    }
}
