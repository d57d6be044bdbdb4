package function;

/** A function of one argument (the mappers in app.reflect and proxy). */
public interface Mapper {
    Object invoke(Object arg);
}
