/*
 * Fluent builder for Request7 messages that starts from the default instance. Each setter calls
 * copyOnWrite first if the current instance has already been built, then writes through the
 * matching static Request7 setter. It returns this so that calls can be chained. A change made
 * after a build therefore goes to a fresh instance and leaves the message already handed out
 * untouched.
 */
package app.ads;

public final class RequestBuilder7
        extends AbstractMessageBuilder
        implements LiteMessageOrBuilder {

    /**
     * Starts from Request7's default instance, so every field holds its default until a setter
     * changes it.
     */
    public RequestBuilder7() {
        super(Request7.getDefaultInstance());
    }

    /**
     * Produces the same starting state as the no-argument constructor.
     */
    public RequestBuilder7(Placeholder6 access) {
        super(Request7.getDefaultInstance());
    }

    public final RequestBuilder7 setName(String name) {
        // After a build, copyOnWrite runs before the first change and the flag is cleared. Later
        // setters in the same chain then skip the copy.
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        // The value goes straight to Request7, and this builder does no validation of its own.
        Request7.setName((Request7) this.instance, name);
        return this;
    }

    public final RequestBuilder7 setDescription(String description) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Request7.setDescription((Request7) this.instance, description);
        return this;
    }

    public final RequestBuilder7 setEnabled(boolean bl) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Request7.setEnabled((Request7) this.instance, bl);
        return this;
    }

    public final RequestBuilder7 setPath(String string) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Request7.setPath((Request7) this.instance, string);
        return this;
    }

    /**
     * Like every int setter here, this passes the value on as given, so any range or meaning
     * belongs to Request7.
     */
    public final RequestBuilder7 setKind(int n) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Request7.setKind((Request7) this.instance, n);
        return this;
    }

    public final RequestBuilder7 setOwner(String string) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Request7.setOwner((Request7) this.instance, string);
        return this;
    }

    public final RequestBuilder7 setLevel(int n) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Request7.setLevel((Request7) this.instance, n);
        return this;
    }

    public final RequestBuilder7 setCount(int n) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Request7.setCount((Request7) this.instance, n);
        return this;
    }

    public final RequestBuilder7 setMode(int n) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Request7.setMode((Request7) this.instance, n);
        return this;
    }

    public final RequestBuilder7 setKey(String string) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Request7.setKey((Request7) this.instance, string);
        return this;
    }

    /**
     * Takes a long, as setDuration does; the guard and the chaining work as in setName.
     */
    public final RequestBuilder7 setTimestamp(long l) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Request7.setTimestamp((Request7) this.instance, l);
        return this;
    }

    public final RequestBuilder7 setLabel(String string) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Request7.setLabel((Request7) this.instance, string);
        return this;
    }

    public final RequestBuilder7 setCode(int n) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Request7.setCode((Request7) this.instance, n);
        return this;
    }

    public final RequestBuilder7 setSize(int n) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Request7.setSize((Request7) this.instance, n);
        return this;
    }

    public final RequestBuilder7 setSource(String string) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Request7.setSource((Request7) this.instance, string);
        return this;
    }

    public final RequestBuilder7 setTarget(String string) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Request7.setTarget((Request7) this.instance, string);
        return this;
    }

    public final RequestBuilder7 setDuration(long l) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        Request7.setDuration((Request7) this.instance, l);
        return this;
    }

}
