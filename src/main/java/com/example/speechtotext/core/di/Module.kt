/*
 * Wires the app's dependency graph with Koin: Room databases and their DAOs, Retrofit API
 * services, the repositories that wrap them, use cases that each take one dependency, and the view
 * models that receive those use cases. Data moves from a DAO or API service to a repository, then
 * a use case, then a view model. Koin creates each definition lazily, by type, when it is first
 * requested. So a view model may depend on use cases from another module, as long as every module
 * is loaded into the same container.
 */
package com.example.speechtotext.core.di

import android.app.Application
import android.content.Context
import com.example.speechtotext.data.local.speechDatabase.dao.SpeechDao
import com.example.speechtotext.data.local.speechDatabase.db.SpeechDb
import com.example.speechtotext.data.local.transcriptionDatabase.dao.TranscriptionAudioDao
import com.example.speechtotext.data.local.transcriptionDatabase.db.TranscriptionAudioDatabase
import com.example.speechtotext.data.remote.provideRetrofit
import com.example.speechtotext.data.remote.chatBotApi.apiCall.ChatConversionApiService
import com.example.speechtotext.data.remote.chatBotApi.apiCall.ChatStartSessionApiService
import com.example.speechtotext.data.remote.chatBotApi.apiCall.DeleteChatApiService
import com.example.speechtotext.data.remote.summaryApi.apiCall.SummaryApiService
import com.example.speechtotext.data.remote.transcribeAudio.apiCall.TranscriptionApiService
import com.example.speechtotext.domain.repository.AudioTranscriptionRepository
import com.example.speechtotext.domain.repository.ChatApiConversionRepository
import com.example.speechtotext.domain.repository.ChatStartSessionRepository
import com.example.speechtotext.domain.repository.DeleteChatApiRepository
import com.example.speechtotext.domain.repository.RemoteRepo
import com.example.speechtotext.domain.repository.SpeechRepository
import com.example.speechtotext.domain.repository.SummaryRepository
import com.example.speechtotext.domain.repository.TranscriptionRepository
import com.example.speechtotext.domain.useCase.DeleteAllSpeechModelsUseCase
import com.example.speechtotext.domain.useCase.DeleteChatSessionUseCase
import com.example.speechtotext.domain.useCase.DeleteSpeechItemUseCase
import com.example.speechtotext.domain.useCase.DeleteSpeechModelByIdUseCase
import com.example.speechtotext.domain.useCase.DeleteTodaySpeechModelsUseCase
import com.example.speechtotext.domain.useCase.DeleteTranscriptionAudioUseCase
import com.example.speechtotext.domain.useCase.GetAllSpeechItemsUseCase
import com.example.speechtotext.domain.useCase.GetAllSpeechModelsUseCase
import com.example.speechtotext.domain.useCase.GetAllTranscriptionAudiosUseCase
import com.example.speechtotext.domain.useCase.GetFirebaseRemoteConfigUseCase
import com.example.speechtotext.domain.useCase.GetSummaryUseCase
import com.example.speechtotext.domain.useCase.GetTodaySpeechModelsUseCase
import com.example.speechtotext.domain.useCase.GetTranscriptionAudioByIdUseCase
import com.example.speechtotext.domain.useCase.InsertInitialTranscriptionAudioUseCase
import com.example.speechtotext.domain.useCase.InsertSpeechItemUseCase
import com.example.speechtotext.domain.useCase.InsertSpeechModelUseCase
import com.example.speechtotext.domain.useCase.StartAiConversionUseCase
import com.example.speechtotext.domain.useCase.StartChatSessionUseCase
import com.example.speechtotext.domain.useCase.UpdateAudioNameUseCase
import com.example.speechtotext.domain.useCase.UpdateChatOfTranscriptionAudioDetailsUseCase
import com.example.speechtotext.domain.useCase.UpdateSpeechItemUseCase
import com.example.speechtotext.domain.useCase.UpdateSpeechModelUseCase
import com.example.speechtotext.domain.useCase.UpdateTranscriptionAudioSummaryUseCase
import com.example.speechtotext.domain.useCase.UploadAudioUseCase
import com.example.speechtotext.presentation.viewModel.main.MainViewModel
import com.example.speechtotext.presentation.viewModel.recording.RecordingViewModel
import com.example.speechtotext.presentation.viewModel.remote.RemoteViewModel
import com.example.speechtotext.presentation.viewModel.transcriptionViewModel.TranscriptionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Holds only RemoteRepo, which is built with no constructor arguments and shared as one instance.
 */
val repositoryModule = module {
    single { RemoteRepo() }

}

val notesModel = module {
    // Needs a Context in the container; if none is registered, Koin throws when the database is
    // first requested. Being a single, the database is opened once and reused by the DAO below.
    single {SpeechDb.getDatabaseOfSpeech(get<Context>())}
    single { get<SpeechDb>().speechDao() }
    single { SpeechRepository(get<SpeechDao>()) }
    // Each use case is resolved from useCaseModule by its explicit type, so this module works only
    // when useCaseModule is loaded too. The order of arguments must match the MainViewModel
    // constructor.
    viewModel { MainViewModel(
        get<InsertSpeechModelUseCase>(), // insertSpeechModelUseCase
        get<GetAllSpeechModelsUseCase>(), // getAllSpeechModelsUseCase
        get<GetTodaySpeechModelsUseCase>(), // getTodaySpeechModelsUseCase
        get<DeleteTodaySpeechModelsUseCase>(), // deleteTodaySpeechModelsUseCase
        get<DeleteAllSpeechModelsUseCase>(), // deleteAllSpeechModelsUseCase
        get<DeleteSpeechModelByIdUseCase>(), // deleteSpeechModelByIdUseCase
        get<UpdateSpeechModelUseCase>()  // updateSpeechModelUseCase
    ) }
}

val viewModelModule = module {
    viewModel {
        // The named argument lets Koin infer the type to resolve from the getRemoteConfigUseCase
        // parameter, so the use case comes from useCaseModule.
        RemoteViewModel(getRemoteConfigUseCase = get())
    }
}
val recordingModule = module {
    viewModel {
        // Takes the Application from the container, not an Activity context.
        RecordingViewModel(get<Application>())
    }
}

val audioTranscriptionRoomModule = module {
    // Opened once per container, so the DAO and repository below share one database instance.
    single {TranscriptionAudioDatabase.getDatabase(get<Context>())}
    single { get<TranscriptionAudioDatabase>().audioTranscriptionDao() }
    single { AudioTranscriptionRepository(get<TranscriptionAudioDao>()) }
}

val transcribeApiModule = module {
    // Provide Retrofit instance
    single {
        // Each API module below declares this same Retrofit definition with no qualifier.
        // get<Retrofit>() looks definitions up by type alone, so the service can be built from a
        // Retrofit definition in another module.
        provideRetrofit()
    }
    // Provide ApiService
    single { get<Retrofit>().create(TranscriptionApiService::class.java) }
    // The untyped get() is resolved from the constructor parameter type, here the
    // TranscriptionApiService created just above.
    single { TranscriptionRepository(get()) }
}

/**
 * Same chain as transcribeApiModule: Retrofit, then the service interface, then a repository built
 * on that service.
 */
val summaryApiModule = module {
    // Provide Retrofit instance
    single {
        provideRetrofit()
    }
    // Provide ApiService
    single { get<Retrofit>().create(SummaryApiService::class.java) }
    // Provide Repository
    single { SummaryRepository(get()) }
}

/**
 * The three chat modules repeat the Retrofit, service and repository pattern, one service
 * interface each.
 */
val chatStartSessionApiModule = module {

    single { provideRetrofit() }

    single { get<Retrofit>().create(ChatStartSessionApiService::class.java) }

    single { ChatStartSessionRepository(get()) }
}
val chatApiConversionApiModule = module {

    single { provideRetrofit() }

    single { get<Retrofit>().create(ChatConversionApiService::class.java) }

    single { ChatApiConversionRepository(get()) }
}
/**
 * Supplies DeleteChatApiRepository, built on DeleteChatApiService, to the code that deletes chat
 * sessions.
 */
val deleteChatSessionApiModule = module {

    single { provideRetrofit() }

    single { get<Retrofit>().create(DeleteChatApiService::class.java) }

    single { DeleteChatApiRepository(get()) }
}
val transcriptionViewModelModule = module {
    // Declared as single, not viewModel, so one TranscriptionViewModel is shared across the whole
    // app rather than scoped to a ViewModel owner.
    single {
        // All twelve arguments are resolved by the constructor's parameter types, in declaration
        // order. Each of those types needs exactly one matching definition in the loaded modules.
        TranscriptionViewModel(
            get(), get(), get(), get(), get(), get(),get(),get(),get(),get(),get(),get()
        )
    }
}

/**
 * Each use case is a shared single whose one argument is resolved by its constructor parameter
 * type, for example a repository or a DAO from the modules above. That dependency is created only
 * when the use case itself is first requested.
 */
val useCaseModule = module {
    single { GetTranscriptionAudioByIdUseCase(get()) }
    single { UpdateAudioNameUseCase(get()) }
    single { DeleteTranscriptionAudioUseCase(get()) }
    single { GetAllTranscriptionAudiosUseCase(get()) }
    single { InsertInitialTranscriptionAudioUseCase(get()) }
    single { UpdateChatOfTranscriptionAudioDetailsUseCase(get()) }
    single { UpdateTranscriptionAudioSummaryUseCase(get()) }
    single { StartAiConversionUseCase(get()) }
    single { StartChatSessionUseCase(get()) }
    single { DeleteChatSessionUseCase(get()) }
    single { GetFirebaseRemoteConfigUseCase(get()) }
    single { InsertSpeechItemUseCase(get()) }
    single { GetAllSpeechItemsUseCase(get()) }
    single { DeleteSpeechItemUseCase(get()) }
    single { UpdateSpeechItemUseCase(get()) }
    single { GetSummaryUseCase(get()) }
    single { UploadAudioUseCase(get()) }
    single { InsertSpeechModelUseCase(get()) }
    single { GetAllSpeechModelsUseCase(get()) }
    single { GetTodaySpeechModelsUseCase(get()) }
    single { DeleteTodaySpeechModelsUseCase(get()) }
    single { DeleteAllSpeechModelsUseCase(get()) }
    single { DeleteSpeechModelByIdUseCase(get()) }
    single { UpdateSpeechModelUseCase(get()) }

}
