package app.ads;

/**
 * The fallback of a request chain's catch step: hands the caught exception to the mapper and
 * returns what the mapper makes of it.
 */
public final class ErrorMapperWrapper implements Function {
    public final Function mapper;

    public ErrorMapperWrapper(Function mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object input) throws Exception {
        return mapper.apply(input);
    }
}
