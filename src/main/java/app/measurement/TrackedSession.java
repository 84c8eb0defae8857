/*
 * Message holding a session's name, id, enabled flag, ratio, value type and list of TrackedSession
 * items. Presence of the ratio, id and name is recorded as bits in bitField0. The class registers
 * a shared default instance when it loads. dynamicMethod answers the message runtime's generic
 * requests: schema information, new instances, builders and the default instance.
 */
package app.measurement;

import app.ads.Base;
import app.ads.GeneratedMessageBase;
import app.ads.LiteMessageOrBuilder;

import java.util.List;

public final class TrackedSession extends GeneratedMessageBase
    implements LiteMessageOrBuilder {
  private static final TrackedSession DEFAULT_INSTANCE;
  /**
   * Presence bits read by the has methods: 16 is tested for the ratio, 4 for the id and 8 for the
   * name.
   */
  private int bitField0;
  private int valueType;
  private boolean enabled;
  private double ratio;
  private Base items;
  private String name;
  private String id;

  static {
    DEFAULT_INSTANCE = new TrackedSession();
    GeneratedMessageBase.registerDefaultInstance(TrackedSession.class, DEFAULT_INSTANCE);
  }

  public TrackedSession() {
    this.items = GeneratedMessageBase.emptyProtoList();
    this.name = "";
    this.id = "";
  }

  public static TrackedSession getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final String getName() {
    return this.name;
  }

  public final boolean isEnabled() {
    return this.enabled;
  }

  public final boolean hasRatioSet() {
    return (this.bitField0 & 16) != 0;
  }

  public final boolean hasIdSet() {
    return (this.bitField0 & 4) != 0;
  }

  public final List getItemsList() {
    return this.items;
  }

  public final double getRatio() {
    return this.ratio;
  }

  public final String getId() {
    return this.id;
  }

  public final boolean hasNameSet() {
    return (this.bitField0 & 8) != 0;
  }

  public final int getValueTypeNumber() {
    int value_type = ValueTypes.getNumber(this.valueType);
    // A ValueTypes result of 0 is reported as 1, so this method never returns 0.
    if (value_type == 0) {
      return 1;
    }
    return value_type;
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    // Dispatches on method - 1: request 1 returns the byte 1, 3 returns the schema, 4 a new empty
    // message, 5 a new builder and 6 the default instance. Any other request returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // Field names and the predicate are listed in the order the schema string expects, so this
        // array and the string must change together.
        Object[] param0 = {
          "bitField0", "valueType", IntTruthPredicate.INSTANCE, "enabled", "ratio", "items", TrackedSession.class, "name", "id"
        };
        return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\1\6\1\u008e\1\2\10\2\3\1\5\4\u00ab\0\5\t\4\6\t\3", param0);
      case 3:
        return new TrackedSession();
      case 4:
        return new TrackedSessionBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
