// Stand-in for Realm Java 2.x/3.x's RealmConfiguration under its ProGuard name io.realm.aa
// (and aa.a_2 = RealmConfiguration.Builder). Subclasses of the real-named stand-ins.
package io.realm;

public class aa extends RealmConfiguration {
    aa(a_2 builder) {
        super(builder);
    }

    public static class a_2 extends RealmConfiguration.Builder {
        public a_2() {
        }

        @Override
        public a_2 a(String name) {
            super.a(name);
            return this;
        }

        @Override
        public a_2 a(long version) {
            super.a(version);
            return this;
        }

        @Override
        public a_2 a(RealmMigration migration) {
            super.a(migration);
            return this;
        }

        @Override
        public a_2 a(Object baseModule, Object... additionalModules) {
            super.a(baseModule, additionalModules);
            return this;
        }

        @Override
        public aa a() {
            return new aa(this);
        }
    }
}
