/*
 * Adapts a lambda to Producer: produce returns produceNewData applied to params.
 */
package app.callback

import producer.Producer
import producer.ProducerParams

class ProducerCallback(val produceNewData: (ProducerParams) -> Any) : Producer {

  override fun produce(params: ProducerParams): Any {
    return produceNewData.invoke(params)
  }
}
