/* Stand-in for the AK platform's MessageService: keeps the sent messages in memory, in send order. */
package com.alibaba.ak.base.service;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.alibaba.ak.base.common.Result;

public class InMemoryMessageService implements MessageService {

    private final List<SentMessage> sentMessages = new ArrayList<SentMessage>();

    @Override
    public synchronized Result<Boolean> sendMessage(String key, String summary, String category, int level,
                                                    Map<String, Map<String, Object>> payloads) {
        sentMessages.add(new SentMessage(key, summary, category, level, payloads));
        return new Result<Boolean>(Boolean.TRUE);
    }

    /** The messages sent so far, oldest first. */
    public synchronized List<SentMessage> getSentMessages() {
        return new ArrayList<SentMessage>(sentMessages);
    }

    public static class SentMessage {

        private final String key;
        private final String summary;
        private final String category;
        private final int level;
        private final Map<String, Map<String, Object>> payloads;

        SentMessage(String key, String summary, String category, int level,
                    Map<String, Map<String, Object>> payloads) {
            this.key = key;
            this.summary = summary;
            this.category = category;
            this.level = level;
            this.payloads = payloads;
        }

        public String getKey() {
            return key;
        }

        public String getSummary() {
            return summary;
        }

        public String getCategory() {
            return category;
        }

        public int getLevel() {
            return level;
        }

        public Map<String, Map<String, Object>> getPayloads() {
            return payloads;
        }
    }
}
