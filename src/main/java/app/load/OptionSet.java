package app.load;

import com.bumptech.glide.load.Option;

import java.util.HashMap;
import java.util.Map;

/** The decode options of one request; an option that is not set gives its default. */
public final class OptionSet {
    private final Map<Option<?>, Object> values = new HashMap<>();

    public <T> OptionSet set(Option<T> option, T value) {
        values.put(option, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        return values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue();
    }
}
