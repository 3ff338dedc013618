package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

    /**
     * Mutable builder whose fields all start null. build() passes them through unchanged, with no
     * defaults and no checks.
     */
    public final class CPBAuthToken$Builder extends Message$Builder<CPBAuthToken>
    {
        public Long person_id;
        public String secret;
        public String when_created;
        public String when_expires;
        public Long household_id;
        
        public CPBAuthToken$Builder() {
        }
        
        /**
         * A null message leaves every field null. Otherwise values are copied by reference from
         * the source.
         */
        public CPBAuthToken$Builder(final CPBAuthToken message) {
            super(message);
            if (message == null) {
                return;
            }
            this.person_id = message.person_id;
            this.secret = message.secret;
            this.when_created = message.when_created;
            this.when_expires = message.when_expires;
            this.household_id = message.household_id;
        }
        
        public final CPBAuthToken$Builder person_id(final Long person_id) {
            this.person_id = person_id;
            return this;
        }
        
        public final CPBAuthToken$Builder secret(final String secret) {
            this.secret = secret;
            return this;
        }
        
        public final CPBAuthToken$Builder when_created(final String when_created) {
            this.when_created = when_created;
            return this;
        }
        
        public final CPBAuthToken$Builder when_expires(final String when_expires) {
            this.when_expires = when_expires;
            return this;
        }
        
        public final CPBAuthToken$Builder household_id(final Long household_id) {
            this.household_id = household_id;
            return this;
        }
        
        /**
         * Each call creates a new token, and the builder can still be changed and reused
         * afterwards.
         */
        public final CPBAuthToken build() {
            return new CPBAuthToken(this);
        }
    }
