// Glue for the rx.e_2 stand-in (RxJava 1's Observable under its ProGuard name): a Retrofit
// CallAdapter.Factory for service methods declared to return e_2<T>. It asks the real
// retrofit2.adapter.rxjava.RxJavaCallAdapterFactory for the adapter of Observable<T> and wraps the
// Observable it makes into an e_2. Register it on the Retrofit.Builder next to the real factory.
package rx;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public final class E2CallAdapterFactory extends CallAdapter.Factory {
    private final RxJavaCallAdapterFactory rxJava = RxJavaCallAdapterFactory.create();

    private E2CallAdapterFactory() {
    }

    public static E2CallAdapterFactory create() {
        return new E2CallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != e_2.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("e_2 return type must be parameterized as e_2<Foo> or e_2<? extends Foo>");
        }
        Type observableType = new ObservableType(((ParameterizedType) returnType).getActualTypeArguments());
        @SuppressWarnings("unchecked")
        final CallAdapter<Object, Observable<Object>> observable =
                (CallAdapter<Object, Observable<Object>>) rxJava.get(observableType, annotations, retrofit);
        return new CallAdapter<Object, e_2<Object>>() {
            @Override
            public Type responseType() {
                return observable.responseType();
            }

            @Override
            public e_2<Object> adapt(Call<Object> call) {
                return e_2.wrap(observable.adapt(call));
            }
        };
    }

    /** Observable<args>, to ask the real factory with. */
    private static final class ObservableType implements ParameterizedType {
        private final Type[] arguments;

        ObservableType(Type[] arguments) {
            this.arguments = arguments.clone();
        }

        @Override
        public Type[] getActualTypeArguments() {
            return arguments.clone();
        }

        @Override
        public Type getRawType() {
            return Observable.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }

        @Override
        public String toString() {
            return "rx.Observable" + Arrays.toString(arguments).replace('[', '<').replace(']', '>');
        }
    }
}
