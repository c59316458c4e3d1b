/*
 * Supplies Kryo serializers on request: create(kryo, type) returns one for a class and
 * supportsType says whether the factory applies. The nested factories differ only in how create
 * obtains it: by reflection on a serializer class, by returning one fixed instance, or by building
 * a FieldSerializer.
 */
package app.serializer;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.serializers.FieldSerializer;
import com.esotericsoftware.kryo.util.Util;

public interface SerializerFactory<T extends Serializer> {
  T create(Kryo kryo, Class type);

  boolean supportsType(Class type);

  /**
   * Answers true for every type, so its subclasses only decide how create works.
   */
  abstract class BaseFactory<T extends Serializer> implements SerializerFactory<T> {
    @Override
    public boolean supportsType(Class type) {
      return true;
    }
  }

  /**
   * Builds a new serializer of the stored class on each create call, passing the requested type to
   * any constructor that takes a Class.
   */
  class ClassFactory<T extends Serializer> extends BaseFactory<T> {
    private final Class<T> type;

    public ClassFactory(Class<T> type) {
      this.type = type;
    }

    @Override
    public T create(final Kryo kryo, final Class type) {
      return createSerializer(kryo, this.type, type);
    }

    /**
     * Constructors are tried in this order: (Kryo, Class), (Kryo), (Class), then no-arg.
     * The first one that exists is used.
     */
    public static <T extends Serializer> T createSerializer(
        final Kryo kryo,
        final Class<T> type,
        final Class typeParameter) {
      // Only NoSuchMethodException moves on to the next constructor; a constructor that exists but
      // throws, or a failing no-arg instantiation, ends in the outer catch as
      // IllegalArgumentException naming both classes.
      try {
        try {
          return type.getConstructor(Kryo.class, Class.class).newInstance(kryo, typeParameter);
        } catch (NoSuchMethodException ignored) {
        }

        try {
          return type.getConstructor(Kryo.class).newInstance(kryo);
        } catch (NoSuchMethodException ignored) {
        }

        try {
          return type.getConstructor(Class.class).newInstance(typeParameter);
        } catch (NoSuchMethodException ignored) {
        }

        return type.newInstance();
      } catch (final Exception e) {
        throw new IllegalArgumentException(
            "Unable to create serializer \""
                + type.getName()
                + "\" for class: "
                + Util.className(typeParameter),
            e);
      }
    }
  }

  /**
   * Every create call returns the same object whatever the Kryo or type, so one serializer serves
   * all types this factory is used for.
   */
  class InstanceFactory<T extends Serializer> extends BaseFactory<T> {
    private final T instance;

    public InstanceFactory(final T instance) {
      this.instance = instance;
    }

    @Override
    public T create(final Kryo kryo, final Class type) {
      return this.instance;
    }
  }

  class ConfiguredFactory extends BaseFactory<FieldSerializer> {
    private final FieldSerializer.FieldSerializerConfig config = new FieldSerializer.FieldSerializerConfig();

    @Override
    public FieldSerializer create(final Kryo kryo, final Class type) {
      // Each FieldSerializer gets the result of config.clone(), not the factory's own config
      // object.
      return new FieldSerializer(kryo, type, this.config.clone());
    }
  }
}
